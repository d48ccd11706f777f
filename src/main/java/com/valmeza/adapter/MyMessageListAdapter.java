/*
 * Extends the RongIM chat message list so that, after the library binds a row, the row is restyled
 * by message direction and content type. bindView records which message each row view shows, then
 * asks RongIM for the latest three private messages with that message's target. When they arrive,
 * handleMessageList runs only if the view still shows the same message. It logs the fetched
 * messages and styles the row from the bound UIMessage: read labels for outgoing messages, image
 * sources for image messages, and, for rich content, either a house card filled by setRichView or
 * the plain rich layout, chosen from the JSON in the message extra.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.im.SelfImEntity;
import com.zhuge.common.entity.im.SelfImTextTimeEntity;
import com.zhuge.common.immessage.selfmessage.MySystemMessage;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.CornerTransform;
import com.valmeza.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyMessageListAdapter extends MessageListAdapter {
    private Context context;
    /**
     * Maps each row view to the message it was last bound to. Views are weak keys, so an entry
     * goes away once its view is garbage collected, and a recycled view's entry is overwritten by
     * its next bind.
     */
    private final Map<View, UIMessage> boundMessages = new WeakHashMap<>();

    public MyMessageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindView(final View v, int position, final UIMessage data) {
        // The library's own bind runs first, so the changes made later in handleMessageList land
        // on top of its view state.
        super.bindView(v, position, data);
        boundMessages.put(v, data);
        if (data != null) {
            // The request is asynchronous, and by the time it answers the list may have reused v
            // for another message. Errors are ignored, so on failure the row keeps the library's
            // own look.
            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, data.getMessage().getTargetId(), 3, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    // Identity check against the map: if v has since been bound to a different
                    // UIMessage, this stale reply is dropped so it cannot restyle the wrong row.
                    if (boundMessages.get(v) != data) {
                        return;
                    }
                    handleMessageList(v, data, messages);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private void handleMessageList(View v, UIMessage data, List<Message> messages) {
        // The fetched messages are only written to the debug log; the styling below depends solely
        // on data.
        for (int i = 0; i < messages.size(); i++) {
            LogUtils.d(messages.get(i).toString() + "\n");
        }
        // The library keeps its ViewHolder in the view tag; when the tag is empty, nothing is
        // restyled.
        MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) v.getTag();
        if (holder != null) {
            if (data.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                // Incoming messages never show the sent or read label.
                holder.sentStatus.setVisibility(View.GONE);
                MessageContent content = data.getMessage().getContent();
                if (content instanceof RecallNotificationMessage ||
                        content instanceof InformationNotificationMessage ||
                        content instanceof MySystemMessage) {
                    holder.sentStatus.setVisibility(View.GONE);
                }  else if (content instanceof RichContentMessage) {
                    RichContentMessage richContent = (RichContentMessage) content;
                    // The extra is JSON describing the card. It is parsed as SelfImEntity first,
                    // and any exception falls back to SelfImTextTimeEntity with the same display rules.
                    if (!TextUtil.isEmpty(richContent.getExtra())) {
                        try {
                            SelfImEntity entity = new Gson().fromJson(richContent.getExtra(), SelfImEntity.class);
                            // There are three outcomes. Type yunmendian shows the plain rich
                            // layout with the receive background. A parsed entity whose
                            // from_project is not W shows the house card. Any other case,
                            // including a null entity or from_project W, leaves the visibility as
                            // the library set it.
                            if (entity != null && "yunmendian".equals(entity.getType())) {
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setBackgroundResource(R.drawable.bg_selfim_back_receive);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card).setVisibility(View.GONE);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setVisibility(View.VISIBLE);
                            } else if (entity != null && !"W".equals(entity.getFrom_project())) {
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card).setVisibility(View.VISIBLE);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setVisibility(View.GONE);
                                setRichView(holder.contentView.getCurrentInflateView(), entity, true, richContent);
                            }
                        } catch (Exception e) {
                            // This returns null when the second parse also fails, and then neither
                            // branch below runs.
                            SelfImTextTimeEntity entity = parseTextTimeEntity(richContent.getExtra());
                            if (entity != null && "yunmendian".equals(entity.getType())) {
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setBackgroundResource(R.drawable.bg_selfim_back_receive);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card).setVisibility(View.GONE);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setVisibility(View.VISIBLE);
                            } else if (entity != null && !"W".equals(entity.getFrom_project())) {
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card).setVisibility(View.VISIBLE);
                                holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setVisibility(View.GONE);
                                setRichView(holder.contentView.getCurrentInflateView(), entity, true, richContent);
                            }
                        }
                    } else {
                        // With no extra there is nothing to fill a card with, so the plain rich
                        // layout is shown.
                        holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setBackgroundResource(R.drawable.bg_selfim_back_receive);
                        holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card).setVisibility(View.GONE);
                        holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout).setVisibility(View.VISIBLE);
                    }
                } else if (content instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) content;
                    AsyncImageView imageView = (AsyncImageView) holder.contentView.getCurrentInflateView().findViewById(R.id.rc_img);
                    Uri uri = null;
                    // The media URL is preferred, and the local URI is used only when no media URL
                    // is set. If neither is set, the image view is left unchanged.
                    if (imageMessage.getMediaUrl() == null) {
                        uri = imageMessage.getLocalUri();
                    } else {
                        uri = imageMessage.getMediaUrl();
                    }
                    if (uri != null) {
                        setImageView(imageView, uri);
                    }
                }
                // For a target id containing E this only logs the text message's extra; the row
                // itself is not changed.
                if (data.getMessage().getTargetId().contains("E")) {
                    if (content instanceof TextMessage) {
                        LogUtils.d(((TextMessage) content).getExtra());
                    }
                }
            } else {
                LogUtils.i("msgStatus", data.getSentStatus().getValue() + "");
                MessageContent content = data.getMessage().getContent();
                if (content instanceof RecallNotificationMessage ||
                        content instanceof InformationNotificationMessage ||
                        content instanceof MySystemMessage) {
                    // Notification-style messages get no label in either direction.
                    holder.sentStatus.setVisibility(View.GONE);
                } else {
                    if (content instanceof ImageMessage) {
                        ImageMessage imageMessage = (ImageMessage) content;
                        AsyncImageView imageView = (AsyncImageView) holder.contentView.getCurrentInflateView().findViewById(R.id.rc_img);
                        Uri uri = null;
                        if (imageMessage.getMediaUrl() == null) {
                            uri = imageMessage.getLocalUri();
                        } else {
                            uri = imageMessage.getMediaUrl();
                        }
                        if (uri != null) {
                            setImageView(imageView, uri);
                        }
                    }  else if (content instanceof RichContentMessage) {
                        RichContentMessage richMessage = (RichContentMessage) content;
                        View mRlCard =holder.contentView.getCurrentInflateView().findViewById(R.id.rl_card);
                        View mRlLayout =holder.contentView.getCurrentInflateView().findViewById(R.id.rc_layout);
                        // Returning here, when the rich layout lacks either view, also skips the
                        // sent and read label update further down.
                        if (mRlCard == null || mRlLayout == null)
                            return;
                        // The card is shown first and is swapped back to the plain layout only
                        // when the extra is empty. A parse that yields null, or fails both times,
                        // leaves the card visible but not filled by this code.
                        mRlCard.setVisibility(View.VISIBLE);
                        mRlLayout.setVisibility(View.GONE);
                        if (!TextUtil.isEmpty(richMessage.getExtra())) {
                            try {
                                SelfImEntity entity = new Gson().fromJson(richMessage.getExtra(), SelfImEntity.class);
                                if (entity != null) {
                                    // Outgoing cards are filled with isreceive false, and unlike
                                    // the incoming branch there is no check of type or
                                    // from_project here.
                                    setRichView(holder.contentView.getCurrentInflateView(), entity, false, richMessage);
                                }
                            } catch (Exception e) {
                                SelfImTextTimeEntity entity = parseTextTimeEntity(richMessage.getExtra());
                                if (entity != null) {
                                    setRichView(holder.contentView.getCurrentInflateView(), entity, false, richMessage);
                                }
                            }
                        } else {
                            mRlCard.setVisibility(View.GONE);
                            mRlLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // SENT gets the orange unread label, made visible only when the target id has
                    // no E. The text and colour are set even when the label is hidden.
                    if (data.getSentStatus() == Message.SentStatus.SENT) {
                        if (!data.getMessage().getTargetId().contains("E")) {
                            holder.sentStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder.sentStatus.setVisibility(View.GONE);
                        }
                        holder.sentStatus.setText("未读");
                        holder.sentStatus.setTextColor(Color.parseColor("#FF8400"));
                    } else if (data.getSentStatus() == Message.SentStatus.READ) {
                        holder.sentStatus.setVisibility(View.VISIBLE);
                        holder.sentStatus.setText("已读");
                        holder.readReceipt.setVisibility(View.GONE);
                        holder.sentStatus.setTextColor(Color.parseColor("#878787"));
                    }
                }
            }
        }
    }

    /**
     * Fallback parser for the extra: it returns null rather than throwing, so bad JSON in the
     * fallback path yields no card instead of an exception.
     */
    private SelfImTextTimeEntity parseTextTimeEntity(String extra) {
        try {
            return new Gson().fromJson(extra, SelfImTextTimeEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes the image view visible and hands it the URI to load.
     */
    private void setImageView(AsyncImageView imageView, Uri uri) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setResource(uri);
    }

    /**
     * Fills the house card. The tag and price text come from the parsed entity, while the image
     * URL, title and content come from the rich message itself. The image gets a rounded-corner
     * transform whose radius is 60 px converted with px2dip. Received and sent cards swap the
     * first two corner flags and use different backgrounds. Glide shows the no-picture image while
     * loading and on error.
     */
    private void setRichView(View mView, SelfImEntity entity, boolean isreceive, RichContentMessage richContent) {
        RelativeLayout mRlCard = (RelativeLayout) mView.findViewById(R.id.rl_card);
        ImageView mIvHouse = (ImageView) mView.findViewById(R.id.iv_house);
        TextView mTvTag = (TextView) mView.findViewById(R.id.tv_tag);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mView.findViewById(R.id.tv_content);
        TextView mTvPrice = (TextView) mView.findViewById(R.id.tv_price);
        mTvTag.setText(entity.getHouseType());
        mTvPrice.setText(entity.getPrice());
        CornerTransform mCornerTransform = new CornerTransform(App.getApp(), PxAndDp.px2dip(App.getApp(), 60f));
        if (isreceive) {
            mRlCard.setBackgroundResource(R.drawable.bg_selfim_back_receive);
            mCornerTransform.setExceptCorner(true, false, true, true);
        } else {
            mRlCard.setBackgroundResource(R.drawable.bg_selfim_back_send);
            mCornerTransform.setExceptCorner(false, true, true, true);
        }
        GlideApp.with(App.getApp())
                .asBitmap()
                .transform(mCornerTransform)
                .load(richContent.getImgUrl())
                .placeholder(R.mipmap.img_none_pic)
                .error(R.mipmap.img_none_pic)
                .into(mIvHouse);
        mTvTitle.setText(richContent.getTitle());
        mTvContent.setText(richContent.getContent());
    }

    /**
     * Same card filling as the SelfImEntity overload, but for the fallback SelfImTextTimeEntity,
     * which supplies the tag and price. A change to the card layout has to be made in both
     * overloads.
     */
    private void setRichView(View mView, SelfImTextTimeEntity entity, boolean isreceive, RichContentMessage richContent) {
        RelativeLayout mRlCard = (RelativeLayout) mView.findViewById(R.id.rl_card);
        ImageView mIvHouse = (ImageView) mView.findViewById(R.id.iv_house);
        TextView mTvTag = (TextView) mView.findViewById(R.id.tv_tag);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mView.findViewById(R.id.tv_content);
        TextView mTvPrice = (TextView) mView.findViewById(R.id.tv_price);
        mTvTag.setText(entity.getHouseType());
        mTvPrice.setText(entity.getPrice());
        CornerTransform mCornerTransform = new CornerTransform(App.getApp(), PxAndDp.px2dip(App.getApp(), 60f));
        if (isreceive) {
            mRlCard.setBackgroundResource(R.drawable.bg_selfim_back_receive);
            mCornerTransform.setExceptCorner(true, false, true, true);
        } else {
            mRlCard.setBackgroundResource(R.drawable.bg_selfim_back_send);
            mCornerTransform.setExceptCorner(false, true, true, true);
        }
        GlideApp.with(App.getApp())
                .asBitmap()
                .transform(mCornerTransform)
                .load(richContent.getImgUrl())
                .placeholder(R.mipmap.img_none_pic)
                .error(R.mipmap.img_none_pic)
                .into(mIvHouse);
        mTvTitle.setText(richContent.getTitle());
        mTvContent.setText(richContent.getContent());
    }
}
