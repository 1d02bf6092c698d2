/*
 * Shows one picture post, chosen by the "id" extra, with a banner of its images, publisher
 * details, a comment count, a comment list and a box for writing a new comment. onCreate binds the
 * views, reads the post id and the stored user id, builds the comment adapter over commentsList,
 * and then calls getDetails, which fetches the post and refills every view and that shared list.
 * Posting goes through releaseComments, which sends the typed text with userId and Id. On success
 * it clears the box, hides the keyboard and calls getDetails again, so the new comment appears.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.entity.PictureEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class u56feu7247u770bu75c5u8be6u60c5 extends BaseActivity {

    Intent intent;
    /**
     * Read from the "user" preferences in initData; stays "" when no userId is stored, and is sent
     * as-is with a new comment.
     */
    private String userId = "";
    /**
     * Stays "" unless the intent carries a non-empty "id" extra; used both to fetch the post and
     * to post a comment on it.
     */
    private String Id = "";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.problem_title)
    TextView problemTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.comments_content)
    EditText commentsContent;

    /**
     * Reassigned on every bindView call, so these hold the views of whichever row was bound last.
     */
    private ImageView commentHead;
    private TextView commentName;
    private TextView commentDate;
    private TextView content;

    private List<String> bannerList;
    private List<PictureEntity.ListBean> commentsList;
    private BaseRecyclerAdapter<PictureEntity.ListBean> adapter;
    private SharedPreferences sharedPreferences;
    /**
     * getDetails resets this to 0 before each request and nothing here increments it, so every
     * request sends "0".
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness);
        // Must run before any bound field is used, or title and the other views would still be
        // null.
        ButterKnife.bind(this);
        title.setText("详情");
        // Order matters: initData sets Id before getDetails sends it, and initAdapter creates
        // commentsList and adapter before onSuccess clears and fills them.
        initData();
        initAdapter();
        getDetails();
    }

    /**
     * One handler for three ids; a tap on the comments count reaches here but does nothing.
     */
    @OnClick({R.id.back, R.id.comments, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comments:
                break;
            case R.id.release:
                releaseComments();
                break;
        }
    }

    private void initData() {
        intent = getIntent();
        // An absent or empty extra leaves Id as "".
        if (intent.hasExtra("id") && !"".equals(intent.getStringExtra("id"))) {
            Id = intent.getStringExtra("id");
        }

        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
    }

    private void initAdapter() {
        commentsList = new ArrayList<>();
        // The adapter keeps this same commentsList, so getDetails changes the list in place and
        // then calls notifyDataSetChanged instead of building a new adapter.
        adapter = new BaseRecyclerAdapter<>(this, commentsList, R.layout.adapter_comments, new BaseRecyclerAdapter.OnBindViewListener<PictureEntity.ListBean>() {

            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, PictureEntity.ListBean bean) {
                commentHead = (ImageView) holder.getView(R.id.comment_head);
                commentName = (TextView) holder.getView(R.id.comment_name);
                commentDate = (TextView) holder.getView(R.id.comment_date);
                content = (TextView) holder.getView(R.id.content);

                Glide.with(u56feu7247u770bu75c5u8be6u60c5.this).load(bean.getReviewVia()).into(commentHead);
                commentName.setText(bean.getReviewer());
                commentDate.setText(bean.getTime());
                content.setText(bean.getContent());
            }
        });

        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    private void getDetails() {
        page = 0;
        RetrofitFactory.getInstance()
                .API()
                .getBoardDetail(Id, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<PictureEntity>>transformer())
                .subscribe(new ObserverService<PictureEntity>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseEntity<PictureEntity> entity) {
                        // A new list on every load, so a reload after posting replaces the banner
                        // images.
                        bannerList = new ArrayList<>();
                        bannerList.addAll(entity.getData().getImages());
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerList);
                        problemTitle.setText(entity.getData().getIntro());
                        // The raw time from the server is passed through DateUtils.friendly_time
                        // before it is shown.
                        time.setText(DateUtils.friendly_time(entity.getData().getTime()));
                        Glide.with(u56feu7247u770bu75c5u8be6u60c5.this).load(entity.getData().getVia()).into(head);
                        name.setText(entity.getData().getPublisher());
                        address.setText(entity.getData().getRegion());
                        // The count comes from getTotalNum, not from the size of the list shown
                        // below it.
                        comments.setText("共计" + entity.getData().getTotalNum() + "条评论");
                        // Cleared before addAll so a reload replaces the rows; without it, each
                        // reload would append another copy.
                        commentsList.clear();
                        commentsList.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // On failure only a toast shows and the current views are kept.
                        ToastShort(message);
                    }
                });
    }

    private void releaseComments() {
        // isEmpty from BaseActivity decides whether u767bu5f55 opens instead of a comment being
        // sent.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // Only exactly empty text is refused; text made of spaces is still sent.
            if ("".equals(commentsContent.getText().toString())) {
                ToastShort("请输入评论内容");
            } else {
                RetrofitFactory.getInstance()
                        .API()
                        .reviewForImages(userId, Id, commentsContent.getText().toString())
                        .compose(BaseActivity.<BaseEntity<NullEntity>>transformer())
                        .subscribe(new ObserverService<NullEntity>(this) {
                            @Override
                            public void onSuccess(BaseEntity<NullEntity> entity) {
                                ToastShort(entity.getMsg());
                                commentsContent.setText("");
                                // Scrolls back to the first row so the refreshed list is seen from
                                // its top.
                                recycler.scrollToPosition(0);

                                // peekDecorView can return null when the window has no decor view
                                // yet, and the keyboard is hidden only when one exists.
                                View view = getWindow().peekDecorView();
                                if (view != null) {
                                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }

                                // Reloads the whole post, so the count and the list include the
                                // comment just sent.
                                getDetails();
                            }

                            @Override
                            public void onFailure(Throwable e, String message) {
                                ToastShort(message);
                            }
                        });
            }
        }
    }
}
