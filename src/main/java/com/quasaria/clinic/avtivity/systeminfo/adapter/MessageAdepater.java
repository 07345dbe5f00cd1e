/*
 * Renders a chat conversation in a RecyclerView, picking one of eight row kinds for each message
 * from its direction flag and its message type. getItemViewType maps each ItemsBean to a Constant
 * code, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and passes it the whole list plus the position. Text holders also read the previous
 * row to decide whether to show a timestamp, so every change to the list redraws all rows. The
 * adapter and its caller share one list: setdata prepends a batch, addData appends a message, and
 * getLastId reports the id of the first row. Avatar taps open one of two screens, chosen by the
 * type string passed to the constructor.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.contacts.activity.EmployeeInfoActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.avtivity.systeminfo.activity.MessageInforActivity;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxrcBean;
import com.quasaria.clinic.avtivity.systeminfo.utils.SmileUtils;
import com.quasaria.clinic.avtivity.usercenter.activity.WebViewActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdepater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every Glide load, SmileUtils conversion and startActivity call in the holders goes through
     * this context, so it must be able to start activities.
     */
    private Context context;
    /**
     * Kept by reference, so the list the caller passed in is the one setdata and addData change.
     * Rows are shown in list order, and each text holder compares its row with the row at index
     * position - 1.
     */
    private List<MessageWxrcBean.ItemsBean> mData;
    private String fromusid;
    /**
     * Compared with "0" on every avatar tap: "0" opens EmployeeInfoActivity and any other value
     * opens MessageInforActivity. It must not be null, or the tap throws NullPointerException.
     */
    private String type;

    public MessageAdepater(Context context, List<MessageWxrcBean.ItemsBean> mData, String type) {
        this.context = context;
        this.mData = mData;
        this.type = type;
    }

    /**
     * Inserts the batch ahead of all existing rows and keeps the batch's own order. A full refresh
     * is used rather than a range insert because the row that was at index 0 now has a row before
     * it, so its timestamp may need hiding. Example: [c, d] plus the batch [a, b] becomes [a, b,
     * c, d], and c is rebound against b.
     */
    public void setdata(List<MessageWxrcBean.ItemsBean> Data) {
        mData.addAll(0, Data);
        notifyDataSetChanged();
    }

    /**
     * Returns the id at index 0, which after setdata is the first row of the most recently
     * prepended batch. Returns an empty string when ListUtils reports the list as empty.
     */
    public String getLastId() {
        return ListUtils.isEmpty(mData) ? "" : mData.get(0).getId();
    }

    /**
     * Appends at the end and redraws all rows. The new row shows or hides its timestamp by
     * comparing with the row that was last before it.
     */
    public void addData(MessageWxrcBean.ItemsBean msg) {
        mData.add(msg);
        notifyDataSetChanged();
    }

    /**
     * Builds the holder for a Constant code returned by getItemViewType. FROMURL reuses the
     * received-text layout and FromTxtVIewHolder, so link messages appear as plain text rows. A
     * code that matches no branch leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == Constant.SENDTXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_txt, parent, false);
            holder = new SendTxtVIewHolder(view);
        } else if (viewType == Constant.SENDIMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_image, parent, false);
            holder = new SendImageVIewHolder(view);
        } else if (viewType == Constant.FROMTXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_txt, parent, false);
            holder = new FromTxtVIewHolder(view);
        } else if (viewType == Constant.FROMIMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_image, parent, false);
            holder = new FromImageVIewHolder(view);
        } else if (viewType == Constant.FROMMUSIC) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_music, parent, false);
            holder = new FromMusicHolder(view);
        } else if (viewType == Constant.FROMADDRESS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_address, parent, false);
            holder = new FromAddressVIewHolder(view);
        } else if (viewType == Constant.FROMVIDEO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_video, parent, false);
            holder = new FromVideoHolder(view);
        } else if (viewType == Constant.FROMURL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_from_txt, parent, false);
            holder = new FromTxtVIewHolder(view);
        }
        return holder;
    }

    /**
     * Works out the view type again for this position and casts the holder to the class that
     * onCreateViewHolder built for the same code. The two if-chains must stay in step, or the cast
     * throws ClassCastException. Holders get the full list rather than a single bean because the
     * timestamp rule needs the previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hoder, int position) {
        MessageWxrcBean.ItemsBean bean = mData.get(position);
        if (getItemViewType(position) == Constant.SENDTXT) {
            SendTxtVIewHolder sendTxtVIewHolder = (SendTxtVIewHolder) hoder;
            sendTxtVIewHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.SENDIMAGE) {
            SendImageVIewHolder sendImageVIewHolder = (SendImageVIewHolder) hoder;
            sendImageVIewHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMTXT) {
            FromTxtVIewHolder fromTxtVIewHolder = (FromTxtVIewHolder) hoder;
            fromTxtVIewHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMIMAGE) {
            FromImageVIewHolder fromImageVIewHolder = (FromImageVIewHolder) hoder;
            fromImageVIewHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMMUSIC) {
            FromMusicHolder fromMusicHolder = (FromMusicHolder) hoder;
            fromMusicHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMADDRESS) {
            FromAddressVIewHolder fromAddressVIewHolder = (FromAddressVIewHolder) hoder;
            fromAddressVIewHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMVIDEO) {
            FromVideoHolder fromVideoHolder = (FromVideoHolder) hoder;
            fromVideoHolder.setdata(mData, position);
        } else if (getItemViewType(position) == Constant.FROMURL) {
            FromTxtVIewHolder fromTxtVIewHolder = (FromTxtVIewHolder) hoder;
            fromTxtVIewHolder.setdata(mData, position);
        }
    }

    /**
     * getFlog() == 0 picks the send layouts, which exist only for text (0) and image (1). Any
     * other flag value picks the receive layouts for message types 0 to 5. Example: flag 1 with
     * type 3 gives FROMADDRESS. Flag 0 with type 3 matches no case, so it keeps the value from
     * super.getItemViewType, which the base adapter returns as 0.
     */
    @Override
    public int getItemViewType(int position) {
        MessageWxrcBean.ItemsBean itemsBean = mData.get(position);
        int messageType = itemsBean.getMessageType();
        int type = super.getItemViewType(position);
        if (itemsBean.getFlog() == 0) {
            if (messageType == 0) {
                type = Constant.SENDTXT;
            } else if (messageType == 1) {
                type = Constant.SENDIMAGE;
            }
        } else {
            switch (messageType) {
                case 0:
                    type = Constant.FROMTXT;
                    break;
                case 1:
                    type = Constant.FROMIMAGE;
                    break;
                case 2:
                    type = Constant.FROMMUSIC;
                    break;
                case 3:
                    type = Constant.FROMADDRESS;
                    break;
                case 4:
                    type = Constant.FROMVIDEO;
                    break;
                case 5:
                    type = Constant.FROMURL;
                    break;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    //接受的文字
    class FromTxtVIewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_from_txt;
        private ImageView from_person_avator;
        private TextView tv_from_msg_date;

        /**
         * Looks up the three child views once per holder, so rebinding a recycled row only sets
         * content.
         */
        public FromTxtVIewHolder(View view) {
            super(view);
            tv_item_from_txt = (TextView) view.findViewById(R.id.tv_item_from_txt);
            from_person_avator = (ImageView) view.findViewById(R.id.from_person_avator);
            tv_from_msg_date = (TextView) view.findViewById(R.id.tv_from_msg_date);
        }

        /**
         * Shows the received text with emoji converted by SmileUtils, and clears the view when the
         * content is empty so a recycled row does not keep older text. The avatar comes from
         * getModebean().getHeadPhoto(), so getModebean() must not return null here.
         */
        public void setdata(final List<MessageWxrcBean.ItemsBean> mData, final int position) {
            MessageWxrcBean.ItemsBean itemsBean = mData.get(position);
            final String txtbody = mData.get(position).getMessageContent();
            if (!TextUtils.isEmpty(txtbody)) {
                tv_item_from_txt.setText(SmileUtils.getSmiledText(context, txtbody));
            } else {
                tv_item_from_txt.setText("");
            }

            Glide.with(context).load(itemsBean.getModebean().getHeadPhoto()).transform(new GlideCircleTransform(context)).into(from_person_avator);
            // The first row always shows its time. Every later row parses its own send time and
            // the previous row's send time with the pattern yyyy-MM-dd-HH:mm:ss after
            // DateUtil.subTime, then hides the label when DateUtils.isCloseEnough reports the two
            // times as close. Example: for three rows where only the first pair is close, labels
            // show on rows 0 and 2.
            if (position == 0) {
                tv_from_msg_date.setText(DateUtil.getTimestampString(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss")));
                tv_from_msg_date.setVisibility(View.VISIBLE);
            } else {//与上一条消息间隔较大时显示时间戳
                if (DateUtils.isCloseEnough(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss").getTime(), DateUtil.parseDate(DateUtil.subTime(mData.get(position - 1).getSendTime()), "yyyy-MM-dd-HH:mm:ss").getTime())) {
                    // Visibility is set in every branch because a recycled holder may still carry
                    // the previous row's VISIBLE or GONE state.
                    tv_from_msg_date.setVisibility(View.GONE);
                } else {
                    tv_from_msg_date.setText(DateUtil.getTimestampString(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss")));
                    tv_from_msg_date.setVisibility(View.VISIBLE);
                }
            }
            // The listener captures mData and position and reads getFromUserId at tap time,
            // turning it into a string. For type "0" the id goes under EMPLOYEE_KEY with Type 1;
            // otherwise it goes under Id.
            from_person_avator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EmployeeInfoActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("EMPLOYEE_KEY", "" + mData.get(position).getFromUserId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Id", "" + mData.get(position).getFromUserId());
                        intent.setClass(context, MessageInforActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    //发送的文字
    class SendTxtVIewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_send_txt, tv_send_msg_date;
        private ImageView send_person_avator;

        public SendTxtVIewHolder(View view) {
            super(view);
            tv_item_send_txt = (TextView) view.findViewById(R.id.tv_item_send_txt);
            tv_send_msg_date = (TextView) view.findViewById(R.id.tv_send_msg_date);
            send_person_avator = (ImageView) view.findViewById(R.id.send_person_avator);
        }

        /**
         * Draws a message sent by the local user with the same timestamp rule as
         * FromTxtVIewHolder. The avatar is always the URL stored under HeadImageUrl in SPUtil, not
         * anything from the message. Unlike the received-text row, the content goes to SmileUtils
         * without an empty check.
         */
        public void setdata(List<MessageWxrcBean.ItemsBean> mData, int position) {
            MessageWxrcBean.ItemsBean itemsBean = mData.get(position);
            if (position == 0) {
                tv_send_msg_date.setText(DateUtil.getTimestampString(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss")));
                tv_send_msg_date.setVisibility(View.VISIBLE);
            } else {//与上一条消息间隔较大时显示时间戳

                if (DateUtils.isCloseEnough(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss").getTime(), DateUtil.parseDate(DateUtil.subTime(mData.get(position - 1).getSendTime()), "yyyy-MM-dd-HH:mm:ss").getTime())) {
                    tv_send_msg_date.setVisibility(View.GONE);
                } else {

                    tv_send_msg_date.setText(DateUtil.getTimestampString(DateUtil.parseDate(DateUtil.subTime(mData.get(position).getSendTime()), "yyyy-MM-dd-HH:mm:ss")));
                    tv_send_msg_date.setVisibility(View.VISIBLE);
                }
            }
            String path = SPUtil.getString("HeadImageUrl");
            Glide.with(context).load(path).transform(new GlideCircleTransform(context)).into(send_person_avator);
            tv_item_send_txt.setText(SmileUtils.getSmiledText(context, itemsBean.getMessageContent()));
        }
    }

    /*发送图片*/
    class SendImageVIewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_send_image, send_person_avator02;

        public SendImageVIewHolder(View view) {
            super(view);
            iv_item_send_image = (ImageView) view.findViewById(R.id.iv_send_image);
            send_person_avator02 = (ImageView) view.findViewById(R.id.send_person_avator02);
        }

        /**
         * The message content is the image address. Glide loads it center-cropped into the bubble,
         * and a tap passes the same string to ImageCollectionEnlargeActivity. The avatar again
         * comes from HeadImageUrl, and this row shows no timestamp.
         */
        public void setdata(List<MessageWxrcBean.ItemsBean> mData, int position) {
            final String imageMessageBody = mData.get(position).getMessageContent();
            //节点上显示的小头像，发送自己的头像url
            String url = SPUtil.getString("HeadImageUrl");
            Glide.with(context).load(url).transform(new GlideCircleTransform(context)).into(send_person_avator02);
            Glide.with(context).load(imageMessageBody).centerCrop().into(iv_item_send_image);
            iv_item_send_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, ImageCollectionEnlargeActivity.class);
                    //获取图片
                    Bundle bundle = new Bundle();
                    // The viewer takes a list and a start index, so the single image is wrapped in
                    // a one-element list under imageList2, with position 0.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(imageMessageBody);
                    bundle.putStringArrayList("imageList2", urls);
                    bundle.putInt("position", 0);
                    bundle.putInt("Type", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    //接受的图片
    class FromImageVIewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_from_image;
        private ImageView from_person_avator;

        public FromImageVIewHolder(View view) {
            super(view);
            iv_item_from_image = (ImageView) view.findViewById(R.id.iv_from_image);
            from_person_avator = (ImageView) view.findViewById(R.id.from_person_avator);
        }

        /**
         * Handles the image the same way as SendImageVIewHolder, but shows the sender's head photo
         * instead. It skips the avatar load when getModebean() returns null; it is the only
         * receive holder that tolerates a null modebean.
         */
        public void setdata(final List<MessageWxrcBean.ItemsBean> mData, final int position) {
            final String imageMessageBody = mData.get(position).getMessageContent();
            if (mData.get(position).getModebean() != null) {
                Glide.with(context).load(mData.get(position).getModebean().getHeadPhoto()).
                        transform(new GlideCircleTransform(context)).into(from_person_avator);
            }
            Glide.with(context).load(imageMessageBody).centerCrop().into(iv_item_from_image);
            iv_item_from_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, ImageCollectionEnlargeActivity.class);
                    //获取图片
                    Bundle bundle = new Bundle();
                    ArrayList<String> imagurls = new ArrayList<>();
                    imagurls.add(imageMessageBody);
                    bundle.putStringArrayList("imageList2", imagurls);
                    bundle.putInt("position", 0);
                    bundle.putInt("Type", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // Uses the same type-based routing as the received-text avatar, with the sender id
            // read from the list when tapped.
            from_person_avator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EmployeeInfoActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("EMPLOYEE_KEY", "" + mData.get(position).getFromUserId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Id", "" + mData.get(position).getFromUserId());
                        intent.setClass(context, MessageInforActivity.class);
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    //接受音频的消息
    class FromMusicHolder extends RecyclerView.ViewHolder {
        /**
         * Hosts the audio player page for this row.
         */
        private WebView tv_item_from_music;
        private ImageView from_person_avator_music;

        public FromMusicHolder(View view) {
            super(view);
            tv_item_from_music = (WebView) view.findViewById(R.id.tv_item_from_music);
            from_person_avator_music = (ImageView) view.findViewById(R.id.from_person_avator_music);
        }

        /**
         * Plays the audio inside the row's WebView by loading the IM server's Audio.html with the
         * message content appended, unencoded, as the file parameter. JavaScript is enabled before
         * loading so that page's scripts run. getModebean() must not return null.
         */
        public void setdata(final List<MessageWxrcBean.ItemsBean> mData, final int position) {
            tv_item_from_music.getSettings().setJavaScriptEnabled(true);
            tv_item_from_music.requestFocus();
            String headPhoto = mData.get(position).getModebean().getHeadPhoto();
            tv_item_from_music.loadUrl(ConstantApiUrl.IM_URL() + "/Audio.html?file=" + mData.get(position).getMessageContent());
            Glide.with(context).load(headPhoto).transform(new GlideCircleTransform(context)).into(from_person_avator_music);
            // Uses the same type-based avatar routing as the other receive rows.
            from_person_avator_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EmployeeInfoActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("EMPLOYEE_KEY", "" + mData.get(position).getFromUserId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Id", "" + mData.get(position).getFromUserId());
                        intent.setClass(context, MessageInforActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    //位置消息
    class FromAddressVIewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_from_address;
        private ImageView from_person_avator_address;
        private TextView tv_from_msg_date_address;

        public FromAddressVIewHolder(View view) {
            super(view);
            tv_item_from_address = (TextView) view.findViewById(R.id.tv_item_from_address);
            from_person_avator_address = (ImageView) view.findViewById(R.id.from_person_avator_address);
            tv_from_msg_date_address = (TextView) view.findViewById(R.id.tv_from_msg_date_address);
        }

        /**
         * Shows the address text with emoji converted when it is not empty. The avatar needs a
         * non-null getModebean().
         */
        public void setdata(final List<MessageWxrcBean.ItemsBean> mData, final int position) {
            final String txtbody = mData.get(position).getMessageContent();
            if (!TextUtils.isEmpty(txtbody)) {
                tv_item_from_address.setText(SmileUtils.getSmiledText(context, txtbody));
            }
            Glide.with(context).load(mData.get(position).getModebean().getHeadPhoto())
                    .transform(new GlideCircleTransform(context)).into(from_person_avator_address);
            // Opens WebViewActivity titled 位置 with a geocoder page for the address. Uri.encode
            // escapes the text first, so "A B" becomes "A%20B" and a character such as & cannot
            // split the query.
            tv_item_from_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Name", "位置");
                    // The message carries only the address text: Baidu's web map (URI API) shows it.
                    bundle.putString("Url", "https://api.map.baidu.com/geocoder?address=" + Uri.encode(txtbody) + "&output=html&src=webapp.quasaria.clinic");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // Uses the same type-based routing as the other receive avatars.
            from_person_avator_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EmployeeInfoActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("EMPLOYEE_KEY", "" + mData.get(position).getFromUserId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Id", "" + mData.get(position).getFromUserId());
                        intent.setClass(context, MessageInforActivity.class);
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    //视频消息
    class FromVideoHolder extends RecyclerView.ViewHolder {
        /**
         * Shows an inline preview of the message content as a web page.
         */
        private WebView iv_from_video;
        private ImageView from_video_person_avator;
        /**
         * Serves only as the tap target that opens the full video page.
         */
        private final ImageView iv_from_video_bg;

        public FromVideoHolder(View view) {
            super(view);
            iv_from_video = (WebView) view.findViewById(R.id.iv_from_video);
            iv_from_video_bg = (ImageView) view.findViewById(R.id.iv_from_video_bg);
            from_video_person_avator = (ImageView) view.findViewById(R.id.from_video_person_avator);
        }

        /**
         * The preview loads the trimmed content only when isWebUrl accepts it. Otherwise it loads
         * about:blank, which also replaces any page a recycled holder was still showing. The
         * avatar needs a non-null getModebean().
         */
        public void setdata(final List<MessageWxrcBean.ItemsBean> mData, final int position) {
            String headPhoto = mData.get(position).getModebean().getHeadPhoto();
            String videoContent = mData.get(position).getMessageContent();
            if (isWebUrl(videoContent)) {
                iv_from_video.loadUrl(videoContent.trim());
            } else {
                iv_from_video.loadUrl("about:blank");
            }
            Glide.with(context).load(headPhoto).transform(new GlideCircleTransform(context)).into(from_video_person_avator);
            // Read at bind time and captured by the listener. The full player uses this modebean
            // value, not the content shown in the preview.
            final String videoUrl = mData.get(position).getModebean().getVideoUrl();
            iv_from_video_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title 视频播放 and the Video.html address, with videoUrl appended unencoded
                    // as file, are passed under the same Name and Url keys the address row uses.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Name", "视频播放");
                    bundle.putString("Url", ConstantApiUrl.IM_URL() + "/Video.html?file=" + videoUrl);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            });
            // Uses the same type-based routing as the other receive avatars, reading the sender id
            // from the list at tap time.
            from_video_person_avator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, EmployeeInfoActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("EMPLOYEE_KEY", "" + mData.get(position).getFromUserId());

                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Id", "" + mData.get(position).getFromUserId());
                        intent.setClass(context, MessageInforActivity.class);
                        context.startActivity(intent);
                    }


                }
            });


        }
    }


}
