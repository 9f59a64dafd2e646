/*
 * A ListView-style adapter that shows one TextView row per UserNameListBean and colors the
 * selected entry. getCount tolerates a null or empty list. getItem and getView, however, index the
 * list directly, so they rely on the framework only asking for positions below getCount. Rows are
 * recycled through a ViewHolder stored as the row's tag.
 */
package com.ralbefen.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.bean.UserNameListBean;

import java.util.List;

public class ChooseUserNameAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<UserNameListBean> userNameList;

    public ChooseUserNameAdapter(Context context, List<UserNameListBean> userNameList) {
        super();
        this.context = context;
        this.userNameList = userNameList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so the list view never calls getView on it; for example, a
        // null list shows zero rows and no exception.
        if (userNameList == null || userNameList.size() == 0) return 0;

        return userNameList.size();
    }

    @Override
    public Object getItem(int position) {

        return userNameList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids are not stable: after a removal, the item that
        // was at position 3 reports id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is no view to recycle; the holder caches the
        // TextView so reused rows skip findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            // Inflating with a null parent means the item root's layout params are not applied
            // from the XML.
            convertView = mLayoutInflater.inflate(R.layout.item_pop_login_name_select, null);
            holder.mTextView = convertView.findViewById(R.id.txtv_username);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserNameListBean userNameListBean = userNameList.get(position);
        // String concatenation turns a null name into the text "null" instead of failing.
        holder.mTextView.setText("" + userNameListBean.getName());

        if(userNameListBean.isSelect()){
            holder.mTextView.setTextColor(Color.parseColor("#50cbff"));
        }else {
            holder.mTextView.setBackgroundResource(R.color.white);
            holder.mTextView.setTextColor(Color.parseColor("#4a4a4a"));
        }

        return convertView;
    }

    class ViewHolder {
        TextView mTextView;
    }
}
