package com.solmelio.gansu.dao.model.gsStat;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of the statistics server's authentication; data is the token sent as Authorization.
 */
public class AuthResponse extends BaseResponse {

    public Token data;

    public static class Token {
        public String token;
    }
}
