/*
 * Shows a list of JSON notices as single-line text views that a ViewFlipper cycles through one at
 * a time, with the module's in and out animations. Each notice becomes a TextView tagged with its
 * index in mNotices, so a click can look the notice object back up and pass both to the registered
 * listener. addNotice and reload build the views from a whole array, and appendData adds to both
 * the array and the views. Text size, color and flip interval come from NoticeConfig's static
 * fields, which must be set before the view is constructed and its notices built.
 */
package com.dorrobex.noticeview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrobex.noticeview.NoticeConfig;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private Context mContext;
    private OnNoticeClickListener mOnNoticeClickListener;
    /**
     * The notice objects in view order; each view's tag indexes into it, so it must stay in step
     * with the child views.
     */
    private JSONArray mNotices;

    public NoticeView(Context context) {
        super(context);
    }

    /**
     * Inflation from a layout uses this constructor, which runs init.
     */
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Interval is in seconds, so 2.5 gives a flip interval of 2500 ms; the int cast drops any
        // fraction of a millisecond.
        this.setFlipInterval((int) (1000 * NoticeConfig.Interval));
        // Padding is in pixels: 5 left and right, 10 top and bottom.
        this.setPadding(5, 10, 5, 10);
        this.setInAnimation(AnimationUtils.loadAnimation(mContext,
                UZResourcesIDFinder.getResAnimID("mo_noticeview_notify_in")));
        this.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                UZResourcesIDFinder.getResAnimID("mo_noticeview_notify_out")));
    }

    /**
     * Keeps the array and adds one view per element after any views already present.
     */
    public void addNotice(JSONArray array) {
        mNotices = array;
        for (int i = 0; i < mNotices.length(); i++) {
            //取出数组中的第i个JSONObject数据
            String notice = mNotices.optJSONObject(i).optString("message");
            TextView view = new TextView(mContext);
            view.setSingleLine();
            view.setText(notice);
            // Size defaults to 14 and color to #212121 when message leaves them out.
            view.setTextSize(NoticeConfig.message.optInt("size", 14));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(UZUtility.parseCssColor(NoticeConfig.message.optString("color", "#212121")));
            view.setGravity(Gravity.CENTER_VERTICAL);
            // onClick uses this index to find the notice in mNotices.
            view.setTag(i);
            view.setOnClickListener(this);
            this.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes every view before rebuilding, so the tags restart at 0 and match the new array's
     * indices.
     */
    public void reload(JSONArray array) {
        removeAllViews();
        mNotices = array;
        for (int i = 0; i < mNotices.length(); i++) {
            String notice = mNotices.optJSONObject(i).optString("message");
            TextView view = new TextView(mContext);
            view.setSingleLine();
            view.setText(notice);
            view.setTextSize(NoticeConfig.message.optInt("size", 14));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(UZUtility.parseCssColor(NoticeConfig.message.optString("color", "#212121")));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTag(i);
            view.setOnClickListener(this);
            this.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the notice's index; for example, the third notice of the first array has tag
        // 2.
        int tag = (Integer) view.getTag();
        JSONObject notice = mNotices.optJSONObject(tag);
        // With no listener set, a click does nothing.
        if (null != mOnNoticeClickListener) {
            mOnNoticeClickListener.onNoticeClick(tag, notice);
        }
    }

    public void setOnNoticeClickListener(
            OnNoticeClickListener onNoticeClickListener) {
        mOnNoticeClickListener = onNoticeClickListener;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int tag, JSONObject notice);
    }

    /**
     * Each appended object also goes on the end of mNotices, so an array of 2 added after 3
     * notices gives tags 3 and 4.
     */
    public void appendData(JSONArray data) {
        for (int i = 0; i < data.length(); i++) {
            mNotices.put(data.optJSONObject(i));
            //取出数组中的第i个JSONObject数据
            String notice = data.optJSONObject(i).optString("message");
            TextView view = new TextView(mContext);
            view.setSingleLine();
            view.setText(notice);
            view.setTextSize(NoticeConfig.message.optInt("size", 14));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(UZUtility.parseCssColor(NoticeConfig.message.optString("color", "#212121")));
            view.setGravity(Gravity.CENTER_VERTICAL);
            // the tag is the index of the notice just appended to mNotices
            view.setTag(mNotices.length() - 1);
            view.setOnClickListener(this);
            this.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }
}
