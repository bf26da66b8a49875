package com.solmelio.gansu.rft.discretescrollview;

import android.view.View;

/**
 * Shrinks a card by its distance from the centre: full size at the centre, minScale one card away or more.
 */
public class ScaleTransformer {
    private float minScale = 0.8f;

    /**
     * @param position the card's offset from the centre in card widths (0 = centred)
     */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
