/*
 * Parses HTML holding two mysize tags through SizeTagHandler. Only the tag with a valid "20px"
 * size may produce an AbsoluteSizeSpan, covering just its own text, while the unparsable size adds
 * no span.
 */
package com.solmelio.gansu.core.utils;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DensityUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SizeTagHandlerTest {

    @Test
    public void mysizeTagSetsItsPixelSizeAndIgnoresABadSize() {
        Spanned text = Html.fromHtml("前<mysize font-size=\"20px\">大字</mysize>后<mysize font-size=\"big\">坏</mysize>",
                Html.FROM_HTML_MODE_LEGACY, null, new SizeTagHandler());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        // The 20 is converted as sp, so the expected pixel size follows the test device's density
        // and is not simply 20.
        assertEquals(DensityUtils2.spToPx(20), spans[0].getSize());
        assertEquals("大字", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }
}
