/*
 * Carries the home response that several presenters request separately, each one using only its
 * own part. These parts are the tab list for the home pages, the banner lists for each page
 * header, the title logo, the floating ad and the hot words. All fields are read through getters
 * only.
 */
package com.zalroren.shoppingguide.model;

import com.zalroren.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;
import java.util.Map;

/**
 * 首页数据：标题Logo、浮动广告、热搜词、分类Tab、各处Banner、分类头图、最新版本
 */
public class HomeBean {

    private String title_logo;
    private String float_ad;
    /**
     * Shown one at a time in the search bar; an empty list stops the rotation.
     */
    private List<String> hot_words;
    /**
     * In order, these give pages 1 onward on the home tab, after the fixed first page.
     */
    private List<Tab> tabs;
    /**
     * Banner images for the today-new list header.
     */
    private List<TodayNewBannerBean> new_banners;
    /**
     * Banners for the session page's banner view; looping is enabled only when there is more than
     * one.
     */
    private List<DdqBannerBean> ddq_banners;
    /**
     * Plain image strings bound into the editor's picks header.
     */
    private List<String> xbtj_banners;
    private List<Ad_Popularize_Data> ad_banners;
    private Map<String, String> category_images;
    private Version version;

    public String getTitle_logo() {
        return title_logo;
    }

    public String getFloat_ad() {
        return float_ad;
    }

    public List<String> getHot_words() {
        return hot_words;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public List<TodayNewBannerBean> getNew_banners() {
        return new_banners;
    }

    public List<DdqBannerBean> getDdq_banners() {
        return ddq_banners;
    }

    public List<String> getXbtj_banners() {
        return xbtj_banners;
    }

    public List<Ad_Popularize_Data> getAd_banners() {
        return ad_banners;
    }

    public Map<String, String> getCategory_images() {
        return category_images;
    }

    public Version getVersion() {
        return version;
    }

    public static class Tab {
        /**
         * Passed with the title to create each category page.
         */
        private String cid;
        private String title;

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Version {
        private int code;
        private String name;
        private String url;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
