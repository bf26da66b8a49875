package com.solmelio.gansu.dao.model.events;

/**
 * Alpha for the matrix page's top background, following the list's scroll.
 */
public class MatrixChangeAlphaEvent {

    private float alpha;

    public MatrixChangeAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
