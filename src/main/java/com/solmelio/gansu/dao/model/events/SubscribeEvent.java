package com.solmelio.gansu.dao.model.events;

/**
 * A subscribe button in a list was tapped. target names the screen that handles it, position
 * the row, itemId the media account and subs whether to follow (true) or unfollow.
 */
public class SubscribeEvent {

    private int target;

    private int position;

    private String itemId;

    private boolean subs;

    public SubscribeEvent(int target, int position, String itemId, boolean subs) {
        this.target = target;
        this.position = position;
        this.itemId = itemId;
        this.subs = subs;
    }

    public int getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isSubs() {
        return subs;
    }
}
