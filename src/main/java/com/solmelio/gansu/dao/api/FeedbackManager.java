package com.solmelio.gansu.dao.api;

import android.content.Context;

/**
 * Slot of the repository facade with no request of its own yet: the app sends its feedback through
 * UserRepository.
 */
public class FeedbackManager extends BaseApi {

    public FeedbackManager(Context context) {
        super(context);
    }
}
