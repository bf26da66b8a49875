package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.news.fragment.NewsLiveFragment;

/**
 * 直播预告 (LiveNoticeListActivity): NewsLiveFragment opened without a channel, which lists the live
 * notices alone; a route path of its own, as ARouter gives a class one path.
 */
@Route(path = "/news/liveNoticeListFragment")
public class LiveNoticeListFragment extends NewsLiveFragment {
}
