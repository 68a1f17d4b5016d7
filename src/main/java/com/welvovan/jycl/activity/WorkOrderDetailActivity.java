/*
 * Displays a single work order and lets the user confirm it. initPresenter creates the presenter
 * with this activity as its view. initData then reads the status and merchantOrderId extras, shows
 * or hides the confirm button, and asks the presenter for the order's details. The presenter
 * answers through success, commitSuccess or happenError. Confirming sends the stored order id; on
 * success the screen returns RESULT_OK to its caller and closes.
 */
package com.welvovan.jycl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseActivity;
import com.welvovan.jycl.bean.OrderDetailBean;
import com.welvovan.jycl.contract.WorkOrderDetailContract;
import com.welvovan.jycl.presenter.WorkOrderDetailPresenter;
import com.welvovan.jycl.utils.status.QMUIStatusBarHelper;

public class WorkOrderDetailActivity extends BaseActivity implements WorkOrderDetailContract.View{

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.work_detail_title)
    TextView workDetailTitle;
    @BindView(R.id.work_detail_type)
    TextView workDetailType;
    @BindView(R.id.work_detail_content)
    TextView workDetailContent;
    @BindView(R.id.work_detail_imgOne)
    ImageView workDetailImgOne;
    @BindView(R.id.work_detail_imgTwo)
    ImageView workDetailImgTwo;
    @BindView(R.id.work_detail_imgThree)
    ImageView workDetailImgThree;
    @BindView(R.id.work_detail_answer)
    TextView workDetailAnswer;
    @BindView(R.id.work_detail_time)
    TextView workDetailTime;
    @BindView(R.id.work_detail_over)
    TextView workDetailOver;
    private WorkOrderDetailContract.Presenter mPresenter;
    private String orderId;

    @Override
    protected void initPresenter() {
        // initData calls mPresenter directly, so this must run before it.
        mPresenter = new WorkOrderDetailPresenter(this,this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.translucent(WorkOrderDetailActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(WorkOrderDetailActivity.this);

        tvHeadTitle.setText("资金流水");
        tvHeadTitle.setVisibility(View.VISIBLE);

        String status = getIntent().getStringExtra("status");

        // Only the exact status "已确认" hides the confirm button; a missing extra yields null, which
        // fails equals and leaves the button visible.
        if ("已确认".equals(status)){
            workDetailOver.setVisibility(View.GONE);
        }else {
            workDetailOver.setVisibility(View.VISIBLE);
        }

        // This is null if the extra is absent, and it is passed unchecked to both getDetailInfo
        // and confirmOrder.
        orderId = getIntent().getStringExtra("merchantOrderId");

        mPresenter.getDetailInfo(orderId);
    }

    @Override
    public void success(OrderDetailBean bean) {
        // A reply can arrive after the screen is gone; Glide.with throws on a destroyed activity,
        // and the views are no longer shown, so the update is skipped.
        if (isDestroyed()) {
            return;
        }

        OrderDetailBean.DataBean data = bean.getData();

        workDetailTitle.setText(data.getOrderTitle());

        String type = data.getOrderType();
        // Two independent if chains map the type key to a label, and no key appears in both. For
        // example, "withdraw" sets 提现 in the first chain and matches nothing in the second. A key
        // found in neither chain leaves the view's existing text unchanged.
        if ("recharge".equals(type)){
            workDetailType.setText("充值");
        }else if ("withdraw".equals(type)){
            workDetailType.setText("提现");
        }else if ("goldStrategy".equals(type)){
            workDetailType.setText("策略");
        }else if ("rank".equals(type)){
            workDetailType.setText("排位赛");
        }else if ("userCenter".equals(type)){
            workDetailType.setText("个人中心");
        }
        if ("redPacket".equals(type)){
            workDetailType.setText("红包");
        }else if ("sms".equals(type)){
            workDetailType.setText( "短信");
        }else if ("score".equals(type)){
            workDetailType.setText( "积分");
        }else if ("advice".equals(type)){
            workDetailType.setText( "建议");
        }else if ("others".equals(type)){
            workDetailType.setText( "其他");
        }

        workDetailContent.setText(data.getOrderContent());

        // Glide.with(this) ties each of the three independent image loads to this activity's
        // lifecycle, so the loads stop when the screen is destroyed.
        Glide.with(this).load(data.getScreenshotImage1()).into(workDetailImgOne);

        Glide.with(this).load(data.getScreenshotImage2()).into(workDetailImgTwo);

        Glide.with(this).load(data.getScreenshotImage3()).into(workDetailImgThree);

        workDetailAnswer.setText(data.getReplyContent());

        workDetailTime.setText(data.getReplyTime());
    }

    @Override
    public void commitSuccess() {
        // RESULT_OK reaches only a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_detail;
    }

    @OnClick({R.id.go_back, R.id.work_detail_over})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here, so no other case is needed.
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.work_detail_over:
                mPresenter.confirmOrder(orderId);
                break;
        }
    }
}
