package com.solmelio.gansu.dao.global;

/**
 * Keys of the search screens' extras.
 */
public class SearchConstants {
    /**
     * The media whose short videos PaiSearchSearchActivity searches.
     */
    public static final String searchMediaIdKey = "DoctorSearchSearchActivity_mediaId";
}
