/*
 * Adds a custom mysize tag to Html.fromHtml by setting an absolute text size span over the text
 * between the opening and closing tags. The size comes from the tag's font-size attribute, which
 * is read from the parser's private fields by reflection. Two stacks pair each closing tag with
 * its own opening, so nested tags work.
 */
package com.solmelio.gansu.core.utils;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class SizeTagHandler implements Html.TagHandler {
    private int startIndex = 0;
    private int endIndex = 0;
    private final ArrayDeque<Integer> startStack = new ArrayDeque<>();
    private final ArrayDeque<String> sizeStack = new ArrayDeque<>();

    public static int dpToPx(float dp) {
        Resources resources = AppContext.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5, which is cast to 5.
        return (int) (dp * metrics.density + 0.5f);
    }

    final HashMap<String, String> attributes = new HashMap<>();

    // 通过反射读取解析器当前元素的属性
    private void readAttributes(XMLReader xmlReader){
        // Cleared first, so a tag whose attributes cannot be read leaves an empty map; any
        // reflection failure is swallowed the same way.
        attributes.clear();
        try {
            Field elementField =xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element =elementField.get(xmlReader);
            Field attsField =element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts =attsField.get(element);
            Field dataField =atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data =(String[])dataField.get(atts);
            Field lengthField =atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len =(Integer)lengthField.get(atts);
            // Each attribute takes five slots in data, with slot 1 used as the name and slot 4 as
            // the value; for example, attribute 1 reads data[6] and data[9].
            for(int i =0; i < len; i++){
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase().equals("mysize")) {
            readAttributes(xmlReader);
            if (opening) {
                startIndex = output.length();
                startStack.push(startIndex);
                String openSize = attributes.get("font-size");
                sizeStack.push(openSize == null ? "" : openSize);
            } else {
                startIndex = startStack.pop();
                String fontSize = sizeStack.pop();
                endIndex = output.length();
                try {
                    // For font-size 16px, the text before px gives 16, so a span of spToPx(16) is
                    // set; an empty size or a value like 14.5px fails parseInt, and the text is
                    // left unsized.
                    if(!TextUtils.isEmpty(fontSize)){
                        fontSize = fontSize.split("px")[0];
                    }
                    Object what = new AbsoluteSizeSpan(DensityUtils2.spToPx(Integer.parseInt(fontSize)));
                    // Inclusive start and exclusive end: text later inserted at the start takes
                    // the size, but text inserted at the end does not.
                    output.setSpan(what, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
