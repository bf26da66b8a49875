/*
 * Turns Retrofit responses with raw bodies into the app's list result objects. Most methods read
 * the body as a JSON array, convert each element to its bean with JsonUtils and mark the result
 * OK. parseShakeNewsList instead converts the whole array with fromJsonList, and
 * parseLiveChoseList maps the whole body to one object. A non-success status stores the error body
 * and code and clears the success flag, except that the area, city, hot-24 and shake parsers treat
 * 404 as an OK empty list. Parse and I/O errors are only printed, so the caller gets the object in
 * whatever state it had reached.
 */
package com.solmelio.gansu.dao.utils;

import com.google.gson.JsonSyntaxException;

import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.news.CityCodeBean;
import com.solmelio.gansu.dao.model.response.news.CityCodeListBean;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsData;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;
import com.solmelio.gansu.dao.model.response.subscribe.AreaBean;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * A body such as [{...},{...}] gives two AreaBean items in array order, and an empty array
     * gives an OK result with an empty list.
     */
    public static AreaListBean parseAreaList(Response<ResponseBody> response) {
        AreaListBean responseObj = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                // string() consumes the body, so it can be read only once.
                String responseString = response.body().string();
                JSONArray jsonArray = new JSONArray(responseString);
                List<AreaBean> areas = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    AreaBean itemBean = JsonUtils.fromJson(itemObj.toString(), AreaBean.class);
                    areas.add(itemBean);
                }
                responseObj.statusOK();
                responseObj.setAreas(areas);
            } else {// 特殊情况处理
                // A 404 is reported as success with no areas rather than as an error.
                if (response.code() == 404) {
                    responseObj.statusOK();
                    responseObj.setAreas(new ArrayList<AreaBean>());
                } else {
                    // The error body is kept as text so callers can show or log the server message
                    // alongside the code.
                    responseObj._response = response.errorBody().string();
                    responseObj._responseCode = response.code();
                    responseObj._success = false;
                }
            }
        } catch (JSONException | IOException e) {
            // If parsing fails, the object is returned without statusOK having been called.
            e.printStackTrace();
        }
        return responseObj;
    }

    /**
     * Follows the same flow as parseAreaList, producing CityCodeBean items.
     */
    public static CityCodeListBean parseCityCodeList(Response<ResponseBody> response) {
        CityCodeListBean responseObj = new CityCodeListBean();
        try {
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                JSONArray jsonArray = new JSONArray(responseString);
                List<CityCodeBean> City=new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    CityCodeBean itemBean = JsonUtils.fromJson(itemObj.toString(), CityCodeBean.class);
                    City.add(itemBean);

                }
                responseObj.statusOK();
                responseObj.setList(City);
            } else {// 特殊情况处理
                if (response.code() == 404) {
                    responseObj.statusOK();
                    responseObj.setList(new ArrayList<CityCodeBean>());
                } else {
                    responseObj._response = response.errorBody().string();
                    responseObj._responseCode = response.code();
                    responseObj._success = false;
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return responseObj;
    }

    /**
     * Follows the same flow as parseAreaList, producing Hot24Response items.
     */
    public static Hot24ListBean parseHot24List(Response<ResponseBody> response) {
        Hot24ListBean responseObj = new Hot24ListBean();
        try {
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                JSONArray jsonArray = new JSONArray(responseString);
                List<Hot24Response> AutoList=new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    Hot24Response mAutoListBean=JsonUtils.fromJson(itemObj.toString(),Hot24Response.class);
                    AutoList.add(mAutoListBean);

                }
                responseObj.statusOK();
                responseObj.setList(AutoList);
            } else {// 特殊情况处理
                if (response.code() == 404) {
                    responseObj.statusOK();
                    responseObj.setList(new ArrayList<Hot24Response>());
                } else {
                    responseObj._response = response.errorBody().string();
                    responseObj._responseCode = response.code();
                    responseObj._success = false;
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return responseObj;
    }

    /**
     * Unlike the array parsers, this one reads the whole body as one JSON object. A 404 gets no
     * special case and is recorded as an error like any other failure status.
     */
    public static LiveChoseListResponse parseLiveChoseList(Response<ResponseBody> response) {
        LiveChoseListResponse responseObj = new LiveChoseListResponse();
        try {
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                // Replaces the empty object created above, so statusOK is applied to the parsed
                // instance.
                responseObj = JsonUtils.fromJson(responseString, LiveChoseListResponse.class);

                responseObj.statusOK();
            } else {// 特殊情况处理

                responseObj._response = response.errorBody().string();
                responseObj._responseCode = response.code();
                responseObj._success = false;

            }
        } catch (Exception e) {
            // This catch takes every exception type, not only JSON and I/O errors.
            e.printStackTrace();
        }
        return responseObj;
    }

    /**
     * 解析云频道列表数据
     */
    public static NewCloudChannelListResponse parseNewCloudChannelList(Response<ResponseBody> response) {
        // Follows the same array flow as parseAreaList with nested channel items, but has no 404
        // special case.
        NewCloudChannelListResponse responseObj = new NewCloudChannelListResponse();
        try {
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                JSONArray jsonArray = new JSONArray(responseString);
                List<NewCloudChannelListResponse.NewCloudChannelResponse> newCloudChannelList=new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    NewCloudChannelListResponse.NewCloudChannelResponse itemBean = JsonUtils.fromJson(itemObj.toString(), NewCloudChannelListResponse.NewCloudChannelResponse.class);
                    newCloudChannelList.add(itemBean);

                }
                responseObj.statusOK();
                responseObj.setList(newCloudChannelList);
            } else {// 特殊情况处理
                responseObj._response = response.errorBody().string();
                responseObj._responseCode = response.code();
                responseObj._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObj;
    }

    /**
     * The result is marked OK before the body is read, so a JSON syntax error still leaves it
     * successful with no list set. A null body gives an empty list.
     */
    public static ShakeNewsListBean parseShakeNewsList(Response<ResponseBody> response) {
        ShakeNewsListBean responseObj = new ShakeNewsListBean();
        try {
            if (response.isSuccessful()) {
                responseObj.statusOK();
                if(null!=response.body()){
                    List<ShakeNewsData> mShakeNewsDataList=JsonUtils.fromJsonList(response.body().string(),ShakeNewsData.class);
                    responseObj.setList(mShakeNewsDataList);
                }else{
                    responseObj.setList(new ArrayList<ShakeNewsData>());
                }
            } else {// 特殊情况处理
                // As in the other array parsers, a 404 means an empty successful result.
                if (response.code() == 404) {
                    responseObj.statusOK();
                    responseObj.setList(new ArrayList<ShakeNewsData>());
                } else {
                    responseObj._response = response.errorBody().string();
                    responseObj._responseCode = response.code();
                    responseObj._success = false;
                }
            }
        } catch (JsonSyntaxException | IOException e) {
            e.printStackTrace();
        }
        return responseObj;
    }
}
