/*
 * Maps a channel record to the fragment that shows it. createFragment switches on the channel's
 * source type, then narrows by flags, alias, long code, channel type and index. It builds the
 * fragment either directly with a static newInstance or by ARouter path lookup, passing the
 * channel as a parcelable or inside a bundle. After the switch, a null result is replaced by a
 * placeholder TestFragment labeled with the source type.
 */
package com.solmelio.gansu.main.helper;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.fragment.LinkChannelFragment;
import com.solmelio.gansu.main.fragment.UrlFragment;
import com.solmelio.gansu.main.fragment.VerticalShortVideoFragment;
import com.solmelio.gansu.main.testData.TestFragment;
import com.solmelio.gansu.subscribe.fragment.SubscribeNewsFragment;

public class ChannelFragmentFactory {

    /**
     * The channel and its getSourceType must be non-null, since a switch on a null string throws
     * NullPointerException. Each case assigns fragment at most once and then leaves the switch.
     * Null is checked only once, after the switch.
     */
    public static Fragment createFragment(ChannelBean channelBean) {
        Fragment fragment = null;
        switch (channelBean.getSourceType()) {
            case "live":
                // Within this case the source type is live, so the "other" test holds and
                // getIsShowSub alone decides: a nonzero value gives the sub-channel container, and
                // zero gives the live news list.
                if (channelBean.getIsShowSub() != 0 && !TextUtils.equals(channelBean.getSourceType(), "other")) {
                    fragment = (Fragment) ARouter.getInstance().build("/main/fragment/ChildChannelFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                    break;
                }
                fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsLiveFragment")
                        .withParcelable("channel", channelBean)
                        .navigation();
                break;
            case "rft":
                // Only rft types 3 and 4 get real screens: type 3 opens GansuRftFragment with type
                // 1, and type 4 opens RadioFragment with type 2. Any other value gets a
                // placeholder labeled rft.
                if (channelBean.getRftType() == 3 || channelBean.getRftType() == 4) {
                    if (channelBean.getRftType() == 3) {
                        fragment = (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment")
                                .withInt("type", 1)
                                .navigation();
                    } else {
                        fragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment")
                                .withInt("type", 2)
                                .navigation();
                    }
                    break;
                }
                fragment = TestFragment.newInstance(channelBean.getSourceType(), null);
                break;
            case "link":
                // The channel name and link URL are wrapped in a WebBean of kind 3. Channel type 5
                // below uses the same wrapping but with UrlFragment.
                fragment = LinkChannelFragment.newInstance(new WebBean(3, channelBean.getName(), channelBean.getLinkUrl()));
                break;
            case "inner":
            case "topic":
            case "other":
                // The recommend flag is tested before any alias, so a recommend-enabled channel
                // with alias ldbd still gets RecommFragment. Branches without their own break
                // reach the shared break after the chain, so every branch ends the case the same
                // way.
                if (channelBean.getIsOpenRecommend() == 1) {
                    fragment = (Fragment) ARouter.getInstance().build("/news/fragment/RecommFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                    break;
                } else if (TextUtils.equals("ldbd", channelBean.getAlias())) {
                    fragment = (Fragment) ARouter.getInstance().build("/news/LeaderListFragment").navigation();
                    break;
                } else if (TextUtils.equals("xrm", channelBean.getAlias())) {
                    // Alias xrm reuses the same sub-channel container as the live case and passes
                    // the whole channel.
                    fragment = (Fragment) ARouter.getInstance().build("/main/fragment/ChildChannelFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                } else if (TextUtils.equals("xrm-tuijian", channelBean.getAlias())) {
                    // This route receives no channel. The page is set up only by the
                    // SubscribeNewsFragment type and recommend constants and a fixed code string.
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                            .withInt("type", SubscribeNewsFragment.TYPE_XIANRONGMEI)
                            .withInt("recommendType", SubscribeNewsFragment.RECOMMEND_TYPE_1)
                            .withString("code", "xianrongmei")
                            .navigation();
                } else if (TextUtils.equals("xrm-juzhen", channelBean.getAlias())) {
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeMoreFragment")
                            .withString("code", "xianrongmei")
                            .navigation();
                } else if (TextUtils.equals("gbz", channelBean.getAlias())) {
                    fragment = (Fragment) ARouter.getInstance().build("/main/ReadNewsListFragment").navigation();
                    break;
                } else if (TextUtils.equals("sz", channelBean.getAlias())) {
                    fragment = (Fragment) ARouter.getInstance().build("/main/LocalNewsFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                    break;
                } else if (TextUtils.equals("gsh", channelBean.getAlias())) {
                    fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                            .withString("code", "gansuhao")
                            .navigation();
                } else if (TextUtils.equals("gansu-hdtb", channelBean.getAlias())) {
                    fragment = (BaseFragment) ARouter.getInstance().build("/news/ActivityFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                } else if (TextUtils.equals(channelBean.getLongCode(), "root-xgsyouyou-ssp")) {
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
                    break;
                } else if (TextUtils.equals("xgsdy", channelBean.getAlias())) {
                    fragment = (Fragment) ARouter.getInstance().build("/news/fragment/MySubscribeFragment").navigation();
                } else if (channelBean.getIsShowSub() == 0 || TextUtils.equals(channelBean.getSourceType(), "other")) {
                    // One bundle holding the channel feeds the NewsFragment and FirstNewsFragment
                    // routes. The short-video and URL branches do not use it.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("channel", channelBean);
                    if (channelBean.getChannelType() == 2) {
                        fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                        break;
                    } else if (channelBean.getChannelType() == 3) {
                        fragment = VerticalShortVideoFragment.newInstance(channelBean);
                        break;
                    } else if (channelBean.getChannelType() == 4) {
                        // Channel type 4 uses the same NewsFragment route as type 2 and differs
                        // only by this extra channel_type entry of 106 in the bundle.
                        bundle.putInt("channel_type", 106);
                        fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                        break;
                    } else if (channelBean.getChannelType() == 5) {
                        fragment = UrlFragment.newInstance(new WebBean(3, channelBean.getName(), channelBean.getLinkUrl()));
                        break;
                    } else if (channelBean.getIndex() != 0) {
                        fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                    } else {
                        fragment = (Fragment) ARouter.getInstance().build("/news/fragment/FirstNewsFragment").with(bundle).navigation();
                    }

                } else {
                    fragment = (Fragment) ARouter.getInstance().build("/main/fragment/ChildChannelFragment")
                            .withParcelable("channel", channelBean).navigation();
                }
                break;
            case "party":
                // left null so the unsupported placeholder is shown below
                break;
            case "showlive":
                fragment = (Fragment) ARouter.getInstance().build("/allive/ALLiveListFragment").navigation();
                break;
            case "paipai":
            case "mppp":
                // Alias xsp opens PaiFragment with pageType 2. Every other paipai or mppp channel
                // opens the same route with a nested bundle under the key bundle, holding type
                // 210, the source type as tag, and the channel.
                if (TextUtils.equals(channelBean.getAlias(), "xsp")) {
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withInt("pageType", 2).navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 210);
                    bundle.putString("tag", channelBean.getSourceType());
                    bundle.putParcelable("channel", channelBean);
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
                }
                break;
            case "lighthouse":
                fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
                break;
            case "community":
                fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
                break;
            default:
                // Unknown source types get a placeholder labeled with the raw source type, the
                // same treatment given to rft types other than 3 and 4.
                fragment = TestFragment.newInstance(channelBean.getSourceType(), null);
                break;

        }
        // Catches the party case and any route whose navigation yields null. For source type party
        // the label reads "unsupport party".
        if (fragment == null) {
            fragment = TestFragment.newInstance(String.format("%s %s", "unsupport", channelBean.getSourceType()), null);
        }
        return fragment;
    }
}
