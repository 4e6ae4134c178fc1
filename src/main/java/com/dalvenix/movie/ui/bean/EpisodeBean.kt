/*
 * Holds one episode's id, name, cover URL, episode counts, current position and favourite, hot and
 * selected flags, and round-trips them through a Parcel. The JvmName annotations rename the
 * generated property accessors so they do not clash on the JVM with the explicit getters and
 * setters such as getName and isFavoured.
 */
package com.dalvenix.movie.ui.bean

import android.os.Parcel
import android.os.Parcelable

class EpisodeBean(
    @get:JvmName("idValue") val id: Int,
    @get:JvmName("nameValue") val name: String,
    @get:JvmName("coverUrlValue") val coverUrl: String,
    @get:JvmName("fullNumValue") val fullNum: Int,
    @get:JvmName("updateNumValue") val updateNum: Int,
    @get:JvmName("currentValue") @set:JvmName("currentValue") var current: Int?,
    private var favoured: Boolean,
    private var ishot: Boolean,
    @get:JvmName("isSelectedValue") @set:JvmName("isSelectedValue") var isSelected: Boolean = false,
) :
    Parcelable {


    /**
     * An episode counts as complete when the updated count has reached the full count: 12 of 12 is
     * complete, 10 of 12 is not.
     */
    fun isComplete(): Boolean {
        return updateNum == fullNum
    }

    val isComplete: Boolean
        @JvmName("isCompleteValue") get() = isComplete()

    val isHot: Boolean
        @JvmName("isHotValue") get() = ishot

    var isFavoured: Boolean
        @JvmName("isFavouredValue") get() = favoured
        @JvmName("setFavouredValue") set(value) {
            favoured = value
        }


    fun getName(): String {
        return name
    }

    fun getCoverUrl(): String {
        return coverUrl
    }


    fun getUpdateNum(): Int {
        return updateNum
    }

    fun getCurrent(): Int? {
        return current
    }

    fun isFavoured(): Boolean {
        return favoured
    }

    fun getFullNum(): Int {
        return fullNum
    }

    fun getId(): Int {
        return id
    }

    fun isHot(): Boolean {
        return ishot
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setFavoured(isFavoured: Boolean) {
        this.favoured = isFavoured
    }

    fun setCurrent(current: Int?) {
        this.current = current
    }

    fun setSelected(selected: Boolean) {
        this.isSelected = selected
    }




    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either side
     * shifts every later field. Both strings must be non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(coverUrl)
        parcel.writeInt(fullNum)
        parcel.writeInt(updateNum)
        // writeValue stores a type marker, so a null current comes back as null.
        parcel.writeValue(current)
        // Each boolean is one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        parcel.writeByte(if (favoured) 1.toByte() else 0.toByte())
        parcel.writeByte(if (ishot) 1.toByte() else 0.toByte())
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unpacking
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<EpisodeBean> {
        override fun createFromParcel(parcel: Parcel): EpisodeBean {
            return EpisodeBean(parcel)
        }

        override fun newArray(size: Int): Array<EpisodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
