/*
 * Password contract with two flows, changing an existing password and setting one for the first
 * time. Each flow has its own params type and its own view callback, handleModifyPwdResult and
 * handleSetPwd, and both callbacks receive a CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ModifyPwdWrappper {

    interface View extends IBaseView<Presenter> {
        void handleModifyPwdResult(CommonResponse response);
        void handleSetPwd(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        //修改密码（需旧密码）
        void modifyPwd(ModifyPwdParams params);
        //首次设置密码
        void setPwd(SetPwdParams params);
    }
}
