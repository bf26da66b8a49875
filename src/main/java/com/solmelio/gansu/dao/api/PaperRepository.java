/*
 * Fetches newspaper data through NewspaperApi: an article, the latest period or a chosen period.
 * Each method builds a Retrofit Call from a params map and has RequestUtils.requestData parse it
 * into the named result class.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.dao.api2.NewspaperApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.paper.PaperArticleInfoParams;
import com.solmelio.gansu.dao.model.params.paper.PaperPeriodParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;

import retrofit2.Call;

public class PaperRepository extends BaseApi<NewspaperApi> {

    public PaperRepository(Context context) {
        super(context, NewspaperApi.class);
    }

    /**
     * 获取报纸文章
     */
    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        Call<PaperArticleResult> call = service.getArticleInfo(params.getMapNotNull());
        PaperArticleResult res = RequestUtils.requestData(PaperArticleResult.class, call);

        return res;
    }

    /**
     * 获取最新一期的报纸信息
     */
    public PaperLastPeriodResult getLastPaperPeriod() {
        // No caller input is needed. A fresh CommonParams supplies the request map, so only the
        // fields CommonParams fills by itself are sent.
        Call<PaperLastPeriodResult> call = service.getLastPeriodList(new CommonParams().getMapNotNull());
        PaperLastPeriodResult res = RequestUtils.requestData(PaperLastPeriodResult.class, call);

        return res;
    }

    /**
     * 获取指定期的报纸信息
     */
    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        // Unlike getLastPaperPeriod, the period to fetch is picked by the caller through
        // PaperPeriodParams.
        Call<PaperPeriodResult> call = service.getPeriodInfo(params.getMapNotNull());
        PaperPeriodResult res = RequestUtils.requestData(PaperPeriodResult.class, call);

        return res;
    }

}
