/*
 * Base type for the device beans, holding five string fields: uid, ofun, oicon, otitle and link.
 * Used on its own, it parcels all five in a fixed order and rebuilds them through its own CREATOR.
 * It builds no commands.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the fields common to every device bean. The subclasses override writeToParcel and their
 * Parcel constructors without calling super. Most of them do not parcel oicon, otitle and link.
 */
public class KNXBaseBean implements Parcelable {
    protected String uid;
    protected String ofun;
    protected String oicon;
    protected String otitle;
    protected String link;

    public String getOicon() {
        return oicon;
    }

    public void setOicon(String oicon) {
        this.oicon = oicon;
    }

    public String getOtitle() {
        return otitle;
    }

    public void setOtitle(String otitle) {
        this.otitle = otitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOfun() {
        return ofun;
    }

    public void setOfun(String ofun) {
        this.ofun = ofun;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; changing one
        // without the other misassigns fields.
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(oicon);
        dest.writeString(otitle);
        dest.writeString(link);
    }



    public KNXBaseBean() {

    }

    /**
     * Reads the five fields in the same order writeToParcel writes them.
     */
    protected KNXBaseBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        oicon = in.readString();
        otitle = in.readString();
        link = in.readString();

    }

    /**
     * Builds plain KNXBaseBean objects only; a subclass must be rebuilt through its own CREATOR to
     * get its extra fields.
     */
    public static final Creator<KNXBaseBean> CREATOR = new Creator<KNXBaseBean>() {
        @Override
        public KNXBaseBean createFromParcel(Parcel in) {
            return new KNXBaseBean(in);
        }

        @Override
        public KNXBaseBean[] newArray(int size) {
            return new KNXBaseBean[size];
        }
    };

}
