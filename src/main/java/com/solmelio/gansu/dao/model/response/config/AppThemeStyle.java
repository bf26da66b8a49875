/*
 * Groups eleven theme parts, each its own Parcelable and possibly null, and parcels them as nested
 * objects. writeToParcel and the Parcel constructor walk the fields in one order, from themeColor
 * to personal, so each writeParcelable pairs with the readParcelable in the same position.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Colours of the app theme, one group per part of the app.
 */
public class AppThemeStyle implements Parcelable {
    private ThemeColor themeColor;
    private TopNavFont topNav;
    /**
     * Holds a default and an active colour string.
     */
    private ChannelNavFont channelNav;
    /**
     * ChannelSubscribeFont has no fields, so this slot tells only whether an object was present.
     */
    private ChannelSubscribeFont channelSubscribe;
    private FootNavFont footNav;
    private NewsListFont newsList;
    private WeMediaFont wemedia;
    private RftFont rft;
    private PoliticFont politic;
    private ServeFont serve;
    private PersonalFont personal;

    public AppThemeStyle() {
    }

    public ThemeColor getThemeColor() {
        return themeColor;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public ChannelNavFont getChannelNav() {
        return channelNav;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return channelSubscribe;
    }

    public FootNavFont getFootNav() {
        return footNav;
    }

    public NewsListFont getNewsList() {
        return newsList;
    }

    public WeMediaFont getWemedia() {
        return wemedia;
    }

    public RftFont getRft() {
        return rft;
    }

    public PoliticFont getPolitic() {
        return politic;
    }

    public ServeFont getServe() {
        return serve;
    }

    public PersonalFont getPersonal() {
        return personal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores the object's class name before its fields and writes a null
        // marker for a null field, so any mix of present and absent parts can be parcelled.
        dest.writeParcelable(this.themeColor, flags);
        dest.writeParcelable(this.topNav, flags);
        dest.writeParcelable(this.channelNav, flags);
        dest.writeParcelable(this.channelSubscribe, flags);
        dest.writeParcelable(this.footNav, flags);
        dest.writeParcelable(this.newsList, flags);
        dest.writeParcelable(this.wemedia, flags);
        dest.writeParcelable(this.rft, flags);
        dest.writeParcelable(this.politic, flags);
        dest.writeParcelable(this.serve, flags);
        dest.writeParcelable(this.personal, flags);
    }

    protected AppThemeStyle(Parcel in) {
        // Each read passes the class loader of that field's own type so the stored class name can
        // be resolved; a field written as null reads back as null.
        this.themeColor = in.readParcelable(ThemeColor.class.getClassLoader());
        this.topNav = in.readParcelable(TopNavFont.class.getClassLoader());
        this.channelNav = in.readParcelable(ChannelNavFont.class.getClassLoader());
        this.channelSubscribe = in.readParcelable(ChannelSubscribeFont.class.getClassLoader());
        this.footNav = in.readParcelable(FootNavFont.class.getClassLoader());
        // Reordering one line here without the same change in writeToParcel would give a field an
        // object of another class, and assigning it would throw a ClassCastException.
        this.newsList = in.readParcelable(NewsListFont.class.getClassLoader());
        this.wemedia = in.readParcelable(WeMediaFont.class.getClassLoader());
        this.rft = in.readParcelable(RftFont.class.getClassLoader());
        this.politic = in.readParcelable(PoliticFont.class.getClassLoader());
        this.serve = in.readParcelable(ServeFont.class.getClassLoader());
        this.personal = in.readParcelable(PersonalFont.class.getClassLoader());
    }

    public static final Creator<AppThemeStyle> CREATOR = new Creator<AppThemeStyle>() {
        @Override
        public AppThemeStyle createFromParcel(Parcel source) {
            return new AppThemeStyle(source);
        }

        @Override
        public AppThemeStyle[] newArray(int size) {
            return new AppThemeStyle[size];
        }
    };
}
