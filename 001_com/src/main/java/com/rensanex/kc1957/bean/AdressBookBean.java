/*
 * Holds one address-book entry (two ids, a room number, a user name and a version string) and
 * moves it across Android Parcels. writeToParcel emits the five fields in a fixed order; the
 * protected constructor, reached through CREATOR, and readFromParcel both read them back in that
 * same order. Any field added or reordered must be changed in all three places at once, or every
 * later field is read from the wrong slot.
 */
package com.rensanex.kc1957.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdressBookBean implements Parcelable {

    /**
     * Boxed Long, so it can be null; the no-arg constructor leaves it null.
     */
    private Long itemId;
    private int id;
    private String roomNo;
    private String userName;
    private String version;


    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AdressBookBean{" +
                "itemId=" + itemId +
                ", id=" + id +
                ", roomNo='" + roomNo + '\'' +
                ", userName='" + userName + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because it tags the value's type and can carry
        // null, which writeLong cannot.
        dest.writeValue(this.itemId);
        dest.writeInt(this.id);
        dest.writeString(this.roomNo);
        dest.writeString(this.userName);
        dest.writeString(this.version);
    }

    /**
     * Refills an existing instance rather than making a new one; it must read in exactly the order
     * writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.itemId = (Long) source.readValue(Long.class.getClassLoader());
        this.id = source.readInt();
        this.roomNo = source.readString();
        this.userName = source.readString();
        this.version = source.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<AdressBookBean> CREATOR = new Creator<AdressBookBean>() {
        @Override
        public AdressBookBean createFromParcel(Parcel source) {
            return new AdressBookBean(source);
        }

        @Override
        public AdressBookBean[] newArray(int size) {
            return new AdressBookBean[size];
        }
    };

    public AdressBookBean() {
    }

    /**
     * Same read order as readFromParcel; the class loader lets readValue rebuild the tagged Long,
     * or null.
     */
    protected AdressBookBean(Parcel in) {
        this.itemId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readInt();
        this.roomNo = in.readString();
        this.userName = in.readString();
        this.version = in.readString();
    }
}
