/*
 * Settings screen. onCreateView inflates the layout, binds seven required children by hand into
 * FragmentSettingBinding, and stops with an error naming the first missing one. It routes five
 * items to this fragment's click handler and sets the version text. onViewCreated asks the ad SDK
 * for a banner once the view exists. onClick opens TermActivity or InfoActivity with a "type"
 * extra, or shows a feedback dialog.
 */
package com.selrovio.eachtransfer.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.InfoActivity;
import com.selrovio.eachtransfer.databinding.FragmentSettingBinding;
import com.selrovio.eachtransfer.privacyview.TermActivity;

import app.ad.bridge.AdSdk;

public class SettingFragment extends Fragment implements View.OnClickListener {

    public FragmentSettingBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view, so the banner section from the layout is
        // already in place; the arguments go to the SDK as they stand.
        AdSdk.instance.loadBanner(getActivity(), "hight", 90, "containerid", "FL_us");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each case maps a clicked item's id to its action; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.item_privacy:
                // The extra must be exactly "Privacy" or "Term", the two values TermActivity's
                // switch handles.
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Privacy"));
                break;
            case R.id.item_terms:
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Term"));
                break;
            case R.id.tx_info:
                // InfoActivity gets "Info" or "Sdk" under the same "type" key.
                startActivity(new Intent(getActivity(), InfoActivity.class).putExtra("type", "Info"));
                break;
            case R.id.tx_sdk:
                startActivity(new Intent(getActivity(), InfoActivity.class).putExtra("type", "Sdk"));
                break;
            case R.id.item_feedback:
                // With setCancelable(false) only the buttons close the dialog; both listeners are
                // empty, so either button just dismisses it.
                new AlertDialog.Builder(getActivity())
                        .setTitle("问题反馈")
                        .setMessage("请发送邮件到 feedback@mail.example ")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);

        // id is reassigned before each lookup, so on failure it still holds the first missing
        // view's id. For example, if item_privacy is absent, the message names item_privacy and no
        // later lookup runs.
        int id = R.id.ex_bn_section;
        FrameLayout bannerGroup = ViewBindings.findChildViewById(root, id);
        if (bannerGroup != null) {
            id = R.id.item_feedback;
            LinearLayout feedbackItem = ViewBindings.findChildViewById(root, id);
            if (feedbackItem != null) {
                id = R.id.item_privacy;
                LinearLayout privacyItem = ViewBindings.findChildViewById(root, id);
                if (privacyItem != null) {
                    id = R.id.item_terms;
                    LinearLayout termsItem = ViewBindings.findChildViewById(root, id);
                    if (termsItem != null) {
                        id = R.id.tx_info;
                        TextView txInfo = ViewBindings.findChildViewById(root, id);
                        if (txInfo != null) {
                            id = R.id.tx_sdk;
                            TextView txSdk = ViewBindings.findChildViewById(root, id);
                            if (txSdk != null) {
                                id = R.id.txt_version;
                                TextView txtVersion = ViewBindings.findChildViewById(root, id);
                                if (txtVersion != null) {
                                    // The root is cast to RelativeLayout, so the layout file's
                                    // root element must be one.
                                    binding = new FragmentSettingBinding(((RelativeLayout) root), bannerGroup, feedbackItem, privacyItem, termsItem, txInfo, txSdk, txtVersion);
                                    // All five click targets report to this fragment's onClick,
                                    // which switches on their ids.
                                    feedbackItem.setOnClickListener(this);
                                    binding.itemPrivacy.setOnClickListener(this);
                                    binding.itemTerms.setOnClickListener(this);
                                    binding.txInfo.setOnClickListener(this);
                                    binding.txSdk.setOnClickListener(this);

                                    // The version text is a fixed string, not read from the
                                    // package info.
                                    binding.txtVersion.setText("当前版本：2.6");
                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // full package:id/name form for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

}
