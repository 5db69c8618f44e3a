/*
 * Holds one alarm message record (kind, serial number, send time, attached photo details, title,
 * content and read flag) plus a selection flag. It travels between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must change together,
 * or every later field is read from the wrong bytes. Besides the Parcel path there are three ways
 * to build one: empty, title/content/time only, or every field except the selection flag.
 */
package com.rensanex.kc1957.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
* 告警信息记录表
* */
public class MessageRecordBean implements Parcelable {
    /**
     * Reads exactly what writeToParcel wrote and in the same order: a boxed id, five ints, strings
     * and bytes. Each byte is turned back into a boolean by comparing it with zero.
     */
    protected MessageRecordBean(Parcel in) {
        // readValue pairs with writeValue, so a null id comes back as null instead of failing.
        // Switching one side to readLong/writeLong alone would shift every following field.
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readInt();
        msg_serial_num = in.readInt();
        send_time = in.readString();
        // A byte of 1 becomes true and 0 becomes false, mirroring the ternary used when writing.
        have_photo = in.readByte() != 0;
        file_serial_num = in.readInt();
        file_pack_num = in.readInt();
        file_length = in.readInt();
        photo_height = in.readInt();
        photo_width = in.readInt();
        title = in.readString();
        content = in.readString();
        photo_dir = in.readString();
        readed = in.readByte() != 0;
        // The selection flag is the last value in the parcel, matching its position as the last
        // write.
        isSelect = in.readByte()!=0;
    }

    /**
     * Android's Parcelable contract finds this static CREATOR to rebuild objects. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty array of nulls.
     */
    public static final Creator<MessageRecordBean> CREATOR = new Creator<MessageRecordBean>() {
        @Override
        public MessageRecordBean createFromParcel(Parcel in) {
            return new MessageRecordBean(in);
        }

        @Override
        public MessageRecordBean[] newArray(int size) {
            return new MessageRecordBean[size];
        }
    };

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Neither multi-argument constructor sets this flag, so it starts false unless setSelect is
     * called. It is still carried through the parcel.
     */
    private boolean isSelect;
    /**
     * Leaves id null, all ints 0 and both booleans false; only the three given texts are set.
     */
    public MessageRecordBean(String title, String content,String send_time) {
        this.send_time = send_time;
        this.title = title;
        this.content = content;
    }

    public MessageRecordBean() {
    }

    /**
     * Sets every stored field except the selection flag, which stays false.
     */
    public MessageRecordBean(Long id, int type, int msg_serial_num, String send_time, boolean have_photo, int file_serial_num, int file_pack_num, int file_length, int photo_height, int photo_width, String title, String content, String photo_dir, boolean readed) {
        this.id = id;
        this.type = type;
        this.msg_serial_num = msg_serial_num;
        this.send_time = send_time;
        this.have_photo = have_photo;
        this.file_serial_num = file_serial_num;
        this.file_pack_num = file_pack_num;
        this.file_length = file_length;
        this.photo_height = photo_height;
        this.photo_width = photo_width;
        this.title = title;
        this.content = content;
        this.photo_dir = photo_dir;
        this.readed = readed;
    }

    private Long id;        //自增主键ID
    private int type;   //终端状态： 0为服务器消息， 1为家居消息
    private int msg_serial_num;     //消息序列号
    private String send_time;     //发送时间
    private boolean have_photo;   //图片状态：0无图片， 1有图片
    private int file_serial_num;  //文件序列号
    private int file_pack_num;    //文件包的和
    private int file_length;      //文件长度
    private int photo_height;     //图片高度
    private int photo_width;      //图片宽度
    private String title;   //消息标题
    private String content; //消息内容
    private String photo_dir;     //图片路径
    private boolean readed;          //是否已读：0未读 1已读

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsg_serial_num() {
        return msg_serial_num;
    }

    public void setMsg_serial_num(int msg_serial_num) {
        this.msg_serial_num = msg_serial_num;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public boolean isHave_photo() {
        return have_photo;
    }

    public void setHave_photo(boolean have_photo) {
        this.have_photo = have_photo;
    }

    public int getFile_serial_num() {
        return file_serial_num;
    }

    public void setFile_serial_num(int file_serial_num) {
        this.file_serial_num = file_serial_num;
    }

    public int getFile_pack_num() {
        return file_pack_num;
    }

    public void setFile_pack_num(int file_pack_num) {
        this.file_pack_num = file_pack_num;
    }

    public int getFile_length() {
        return file_length;
    }

    public void setFile_length(int file_length) {
        this.file_length = file_length;
    }

    public int getPhoto_height() {
        return photo_height;
    }

    public void setPhoto_height(int photo_height) {
        this.photo_height = photo_height;
    }

    public int getPhoto_width() {
        return photo_width;
    }

    public void setPhoto_width(int photo_width) {
        this.photo_width = photo_width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto_dir() {
        return photo_dir;
    }

    public void setPhoto_dir(String photo_dir) {
        this.photo_dir = photo_dir;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    /**
     * Returns the same field as isHave_photo; both accessors exist side by side.
     */
    public boolean getHave_photo() {
        return this.have_photo;
    }

    /**
     * Same field as isReaded.
     */
    public boolean getReaded() {
        return this.readed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here defines the parcel layout. A new field must be added at the matching
        // position in the Parcel constructor.
        dest.writeValue(id);
        dest.writeInt(type);
        dest.writeInt(msg_serial_num);
        dest.writeString(send_time);
        dest.writeByte((byte) (have_photo ? 1 : 0));
        dest.writeInt(file_serial_num);
        dest.writeInt(file_pack_num);
        dest.writeInt(file_length);
        dest.writeInt(photo_height);
        dest.writeInt(photo_width);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(photo_dir);
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
