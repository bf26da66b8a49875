package com.solmelio.gansu.main.service;

import com.igexin.sdk.PushService;

/**
 * The app's Getui push service; the SDK runs its connection in it.
 */
public class GeTuiPushService extends PushService {
}
