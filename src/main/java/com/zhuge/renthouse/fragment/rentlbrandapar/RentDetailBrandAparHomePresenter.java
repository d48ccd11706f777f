/*
 * Rearranges the "more" filter list returned to the base presenter. The first apartment-type
 * filter found nested inside a group is lifted out to the top level and placed at the end. The
 * caller's list is changed in place and also returned.
 */
package com.zhuge.renthouse.fragment.rentlbrandapar;

import com.zhuge.renthouse.activity.renthouselist.RentHomePresenter;
import com.zhuge.renthouse.entity.RentFilterEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class RentDetailBrandAparHomePresenter extends RentHomePresenter {

    @Override
    public List<RentFilterEntity.FilterDataBean.MoreFilterBean> dealMoreData(List<RentFilterEntity.FilterDataBean.MoreFilterBean> moreFilterBeans) {

        ListIterator<RentFilterEntity.FilterDataBean.MoreFilterBean> listIterator = moreFilterBeans.listIterator();

        // The match is held here and appended only after the loop ends, so the list is changed
        // structurally during iteration only through the iterator.
        List list = new ArrayList<>();

        // Replace the first entry holding a non-empty apartment type with that apartment type, moved to the end
        outer:
        while (listIterator.hasNext()) {
            RentFilterEntity.FilterDataBean.MoreFilterBean filterBean = listIterator.next();
            List<RentFilterEntity.FilterDataBean.MoreFilterBean> dataExt = filterBean.getData_ext();
            if (dataExt == null || dataExt.isEmpty()) {
                continue;
            }

            for (RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean : dataExt) {
                if (moreFilterBean.getApartment_type() != null && moreFilterBean.getApartment_type().getData() != null && !moreFilterBean.getApartment_type().getData().isEmpty()) {
                    list.add(moreFilterBean.getApartment_type());
                    // Drops the whole outer group, not just the matching child, so any sibling
                    // entries in that group disappear with it.
                    listIterator.remove();
                    // Stops after the first match, so at most one group is replaced.
                    break outer;
                }
            }
        }

        if (!list.isEmpty()) {
            // For example, [A, B, C] where a child of B has apartment-type data becomes [A, C,
            // that apartment type].
            moreFilterBeans.addAll(list);
        }

        return moreFilterBeans;
    }
}
