/*
 * Carries one song's metadata, its producer and three client-side flags that record local
 * availability, an ongoing download and a failed download. When a category list is parsed, Gson
 * fills the fields from JSON keys with the same names. writeToParcel and the Parcel constructor
 * copy all fourteen fields between components in one fixed order, and the flags are parcelled like
 * the server fields. The nested ProducerResponse holds the producer's id, name and avatar and has
 * its own parcel layout.
 */
package com.aliyun.svideo.base.http.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个音乐响应实体类
 */
public class MusicBeanResponse implements Parcelable {

    private String uuid;
    private String name;
    private String avatar;
    /**
     * Parcelled as an int between avatar and path. Gson rejects a JSON number outside the 32-bit
     * int range for this field, so such input fails the whole parse.
     */
    private int length;
    /**
     * 音乐原始地址
     */
    private String path;
    /**
     * 音乐 URL
     */
    private String url;
    /**
     * 音乐预览地址，可为 null
     */
    private String preview;
    /**
     * 音乐大小
     */
    private long size;
    /**
     * 音乐波形
     */
    private String waveform;

    private String artist;

    /**
     * May be null. writeParcelable then records a null, and readParcelable returns null on the
     * other side.
     */
    private ProducerResponse producer;
    /**
     * 是否是本地地址
     */
    private boolean isLocal;
    /**
     * 是否正在下载当中
     */
    private boolean isLoading;
    /**
     * 是否下载失败
     */
    private boolean loadingError;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLength() {
        return length;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getPreview() {
        return preview;
    }

    public long getSize() {
        return size;
    }

    public String getWaveform() {
        return waveform;
    }

    public String getArtist() {
        return artist;
    }

    public ProducerResponse getProducer() {
        return producer;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoadingError() {
        return loadingError;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWaveform(String waveform) {
        this.waveform = waveform;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setProducer(ProducerResponse producer) {
        this.producer = producer;
    }

    /**
     * MusicListUtil.setSelectPosition calls this with true on each non-empty bean it selects.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setLoadingError(boolean loadingError) {
        this.loadingError = loadingError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout. The Parcel constructor reads the same
        // fourteen values in exactly this sequence. Inserting a field here without adding its read
        // at the matching place shifts every later value.
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.length);
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.preview);
        dest.writeLong(this.size);
        dest.writeString(this.waveform);
        dest.writeString(this.artist);
        // Writes the class name ahead of the producer's three strings. The reader therefore needs
        // a class loader that can resolve ProducerResponse.
        dest.writeParcelable(this.producer, flags);
        // Each flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loadingError ? (byte) 1 : (byte) 0);
    }

    public MusicBeanResponse() {

    }

    /**
     * Reads strings, the int length, more strings, the long size, the producer and then three flag
     * bytes, mirroring writeToParcel step by step.
     */
    protected MusicBeanResponse(Parcel in) {
        this.uuid = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.length = in.readInt();
        this.path = in.readString();
        this.url = in.readString();
        this.preview = in.readString();
        this.size = in.readLong();
        this.waveform = in.readString();
        this.artist = in.readString();
        // The class loader of ProducerResponse resolves the class name that writeParcelable stored
        // before the producer data.
        this.producer = in.readParcelable(ProducerResponse.class.getClassLoader());
        this.isLocal = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.loadingError = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel once per element when a parcel holds a typed list of these
     * beans, such as CategoryResponse.list.
     */
    public static final Creator<MusicBeanResponse> CREATOR = new Creator<MusicBeanResponse>() {
        @Override
        public MusicBeanResponse createFromParcel(Parcel source) {
            return new MusicBeanResponse(source);
        }

        @Override
        public MusicBeanResponse[] newArray(int size) {
            return new MusicBeanResponse[size];
        }
    };

    /**
     * 生产者信息
     */
    public static final class ProducerResponse implements Parcelable {
        /**
         * 生产者 UUID
         */
        private String uuid;
        /**
         * 生产者名称
         */
        private String name;
        /**
         * 生产者头像
         */
        private String avatar;

        public String getUuid() {
            return uuid;
        }

        /**
         * 返回生产者名称，为 null 时返回空字符串
         */
        public String getName() {
            if (name == null) {
                return "";
            } else {
                return name;
            }

        }

        public String getAvatar() {
            return avatar;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public String toString() {
            // Prints the raw name field instead of calling getName, so a missing name shows as
            // null here rather than as an empty string.
            return "ProducerResponse{"
                    + "uuid='" + uuid + '\''
                    + ", name='" + name + '\''
                    + ", avatar='" + avatar + '\''
                    + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings are written in uuid, name, avatar order. Both readFromParcel and the
            // Parcel constructor read them back in that order.
            dest.writeString(this.uuid);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
        }

        /**
         * Overwrites all three fields from the parcel's current read position, using the same
         * order as the constructor.
         */
        public void readFromParcel(Parcel source) {
            this.uuid = source.readString();
            this.name = source.readString();
            this.avatar = source.readString();
        }

        public ProducerResponse() {
        }

        protected ProducerResponse(Parcel in) {
            this.uuid = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<ProducerResponse> CREATOR = new Parcelable.Creator<ProducerResponse>() {
            @Override
            public ProducerResponse createFromParcel(Parcel source) {
                return new ProducerResponse(source);
            }

            @Override
            public ProducerResponse[] newArray(int size) {
                return new ProducerResponse[size];
            }
        };
    }

}
