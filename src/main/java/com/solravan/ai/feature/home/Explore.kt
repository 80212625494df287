/*
 * Holds the data for one explore scene card and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor, which is
 * reached through CREATOR, reads them back in the same order.
 */
package com.solravan.ai.feature.home

import android.os.Parcel
import android.os.Parcelable

data class Explore(
    val id: Int,
    val icon: String, // icon图片文件
    val title: String, // 标题
    val nativeTitle: String, // 母语标题
    val sceneType: String, // 场景类型
    val isSend: Boolean,
    val introduce: String, // 导览说明文案
    val type: Int, // 场景分类
    var bgStartColor: String, // 背景渐变色
    var bgEndColor: String, // 背景渐变色
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either side
     * alone shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(nativeTitle)
        parcel.writeString(sceneType)
        // The Boolean is stored as one byte, 1 or 0. The constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (isSend) 1 else 0)
        parcel.writeString(introduce)
        parcel.writeInt(type)
        parcel.writeString(bgStartColor)
        parcel.writeString(bgEndColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks the creator up through the static field named CREATOR, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Explore> {
        override fun createFromParcel(parcel: Parcel): Explore {
            return Explore(parcel)
        }

        override fun newArray(size: Int): Array<Explore?> {
            return arrayOfNulls(size)
        }
    }

}
