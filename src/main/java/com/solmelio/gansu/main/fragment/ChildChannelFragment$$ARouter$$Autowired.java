/*
 * Copies the "channel" parcelable from the fragment's arguments into its mChannel field, after
 * looking up ARouter's SerializationService.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChildChannelFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChildChannelFragment substitute = (ChildChannelFragment) target;
        substitute.mChannel = substitute.getArguments().getParcelable("channel");
    }
}
