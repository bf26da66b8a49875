package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

import j.b_2;
import j.s.a_2;
import j.s.d_2;
import j.s.e_2;
import j.s.o;
import okhttp3.RequestBody;

public interface ShootApi {

    /**
     * addShoot alone takes a caller-built RequestBody. The other methods send a HashMap of
     * parameters.
     */
    @o("shootapi/api/shoot/addShoot")
    b_2<CommonResponse> addShoot(@a_2 RequestBody body);

    @e_2
    @o("shootapi/api/shoot/getMyShootList")
    b_2<ShotListResoponse> getMyShootList(@d_2 HashMap<String, String> map);

    @e_2
    @o("shootapi/api/shoot/getShootList")
    b_2<ShotListResoponse> getShootList(@d_2 HashMap<String, String> map);

    @e_2
    @o("shootapi/api/shoot/getShootDetail")
    b_2<ShotBean> getShootDetail(@d_2 HashMap<String, String> map);

    @e_2
    @o("shootapi/api/shoot/addShootComment")
    b_2<CommonResponse> addShootComment(@d_2 HashMap<String, String> map);

    /**
     * Both comment-list calls share CommentResponse, so a change to that model affects both.
     */
    @e_2
    @o("shootapi/api/shoot/getShootCommentList")
    b_2<CommentResponse> getShootCommentList(@d_2 HashMap<String, String> map);

    @e_2
    @o("shootapi/api/shoot/getMyShootCommentList")
    b_2<CommentResponse> getMyShootCommentList(@d_2 HashMap<String, String> map);
}
