/*
 * Gson target for the "category" response: modelList holds the categories, each a ModelListBean
 * with an id and a name. ModelListBean is Parcelable so it can travel in an intent extra and in
 * fragment arguments.
 */
package com.fenridex.ring;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 彩铃分类列表的返回类
 */
public class RingTypeEntity {

    private List<ModelListBean> modelList;

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * One category; Parcelable, as FenLeiActivity hands it on to its tabs.
     */
    public static class ModelListBean implements Parcelable {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here, id then name, must match the reads in the Parcel constructor,
            // or the two fields swap.
            dest.writeString(this.categoryId);
            dest.writeString(this.categoryName);
        }

        protected ModelListBean(Parcel in) {
            this.categoryId = in.readString();
            this.categoryName = in.readString();
        }

        /**
         * getParcelable and getParcelableExtra rebuild a ModelListBean through this CREATOR.
         */
        public static final Parcelable.Creator<ModelListBean> CREATOR = new Parcelable.Creator<ModelListBean>() {
            @Override
            public ModelListBean createFromParcel(Parcel source) {
                return new ModelListBean(source);
            }

            @Override
            public ModelListBean[] newArray(int size) {
                return new ModelListBean[size];
            }
        };
    }
}
