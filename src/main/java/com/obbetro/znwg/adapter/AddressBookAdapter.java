/*
 * Binds a two-level contact list into one RecyclerView. Type 5 rows show a department's name and
 * count. Type 6 rows show a person with a circular head image and call and message buttons. The
 * item list mixes both bean kinds, and each row's view type decides which bean class convert casts
 * it to, so a type number and its bean class must stay paired.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AddressBookAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * Glide requests are made with this activity, so image loads follow its lifecycle.
     */
    private Activity activity;
    public AddressBookAdapter(List<MultiItemEntity> data,Activity activity) {
        super(data);
        // The codes 5 and 6 pick the layouts here, and convert switches on the same numbers.
        addItemType(5, R.layout.item_department);
        addItemType(6,R.layout.item_person);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item){
        // A holder marked non-recyclable is never reused for another position, so a head image
        // loaded into it cannot appear on a different row; the cost is that more rows are
        // inflated.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()){
            case 5:
                DepartmentRes.AddressItem.DepartmentArrayBean departmentItem = (DepartmentRes.AddressItem.DepartmentArrayBean) item;
                helper.setText(R.id.tv_department_name,departmentItem.getDepartmentName())
                        .setText(R.id.tv_department_count,departmentItem.getDepartmentCount());
                break;
            case 6:
                // Registering these child views sends their taps to the adapter's item-child click
                // listener, so the caller decides what calling or messaging does.
                helper.addOnClickListener(R.id.iv_call)
                        .addOnClickListener(R.id.iv_send_message);
                DepartmentRes.AddressItem.PersonArrayBean personItem = (DepartmentRes.AddressItem.PersonArrayBean) item;
                helper.setText(R.id.tv_guard_name,personItem.getPersonName());
                // No image is requested when the head image value is empty, which leaves the
                // view's layout default.
                if (!StringUtils.isEmpty(personItem.getPersonHeadImage())){
                    // A value containing http is loaded as a full URL; any other value, such as
                    // a.jpg, is appended to the fixed picture base URL.
                    if(personItem.getPersonHeadImage().contains("http")){
                        GlideApp.with(activity)
                                .load(personItem.getPersonHeadImage())
                                .circleCrop()
                                .placeholder(R.mipmap.morentouxiang_y)
                                .error(R.mipmap.morentouxiang_y)
                                .into((ImageView) helper.getView(R.id.steward_img));
                    }else {
                        GlideApp.with(activity)
                                .load("http://img.example/pic/"+personItem.getPersonHeadImage())
                                .circleCrop()
                                .placeholder(R.mipmap.morentouxiang_y)
                                .error(R.mipmap.morentouxiang_y)
                                .into((ImageView) helper.getView(R.id.steward_img));
                    }

                }
                break;
        }
    }

}
