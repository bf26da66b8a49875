package com.solmelio.gansu.common.net.request.fetcher;

/**
 * Names one address whose content a repository is to fetch.
 */
public class Fetcher {
    private final String url;

    public Fetcher(String url) {
        this.url = url;
    }
}
