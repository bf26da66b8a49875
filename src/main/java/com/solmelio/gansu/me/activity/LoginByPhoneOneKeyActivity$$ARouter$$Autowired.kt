/*
 * Fills LoginByPhoneOneKeyActivity's bindPhone from the launching intent's "BIND_PHONE" boolean
 * extra when ARouter injection runs, and keeps the field's current value when that extra is
 * absent.
 */
package com.solmelio.gansu.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginByPhoneOneKeyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as LoginByPhoneOneKeyActivity

        substitute.bindPhone = substitute.intent.getBooleanExtra(
            "BIND_PHONE",
            substitute.bindPhone
        )
    }
}
