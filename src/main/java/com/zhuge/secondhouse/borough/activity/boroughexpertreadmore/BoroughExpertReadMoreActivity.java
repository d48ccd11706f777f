/*
 * Shows a list of expert readings for a residential estate, built from fixed sample data in
 * onCreate instead of a server response. Two entities are built: the first with four titled text
 * sections and five pictures, the second with the same expert details but only the first two
 * sections and pictures. Both go to a BoroughExpertReadAdapter set on the bound RecyclerView. The
 * code after super.onCreate needs rvExpertread to be non-null already.
 */
package com.zhuge.secondhouse.borough.activity.boroughexpertreadmore;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhuge.common.base.BaseActivity;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.borough.adapter.BoroughExpertReadAdapter;
import com.zhuge.secondhouse.entitys.BoroughExpertReadEntity;
import com.zhuge.secondhouse.entitys.BoroughExpertSetInfo;
import com.zhuge.secondhouse.entitys.BoroughExpertSetPicsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘更多专家解读
 */
public class BoroughExpertReadMoreActivity extends BaseActivity {
    /**
     * Bound by id rv_expertread; the adapter is attached to it at the end of onCreate.
     */
    @BindView(R2.id.rv_expertread)
    RecyclerView rvExpertread;

    /**
     * The layout given here must contain a RecyclerView with id rv_expertread, or the required
     * binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_expertread_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before rvExpertread is used below.
        super.onCreate(savedInstanceState);
        // Collects the entities in display order; the adapter shows them in the order they are
        // added.
        List<BoroughExpertReadEntity> list=new ArrayList<>();
        BoroughExpertReadEntity entity=new BoroughExpertReadEntity();
        entity.setExpertName("王小明");
        entity.setExpertCompany("示例房产");
        entity.setExpertDesc("熟悉本小区，欢迎咨询，真诚为您服务。");
        // setRenzheng is set to true for both sample entities.
        entity.setRenzheng(true);
        entity.setExpertUrl("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");

        // Four titled text sections, kept in insertion order, become the first entity's section
        // list.
        List<BoroughExpertSetInfo> setinfo=new ArrayList<>();
        BoroughExpertSetInfo  inf=new BoroughExpertSetInfo();
        inf.setSetTitle("[ 小区户型 ]");
        inf.setSetDesc("小区均为一梯两户，南北通透，总高6层板楼，主推大 户型126平米三居二卫，适合改善家庭。");
        setinfo.add(inf);

        BoroughExpertSetInfo  inf1=new BoroughExpertSetInfo();
        inf1.setSetTitle("[ 轨道交通 ] ]");
        inf1.setSetDesc("小区南临近回龙观大街主干道，紧邻地铁8号和13号线地铁霍营站500米出行非常方便");
        setinfo.add(inf1);

        BoroughExpertSetInfo  inf2=new BoroughExpertSetInfo();
        inf2.setSetTitle("[ 小区设置 ] ]");
        inf2.setSetDesc("小区人车分流，地下停车场，2号楼和3号楼中间是喷泉，旁边是公共健身沏茶，有凉亭和桌椅转坐席。");
        setinfo.add(inf2);

        BoroughExpertSetInfo  inf3=new BoroughExpertSetInfo();
        inf3.setSetTitle("[ 小区不足 ] ]");
        inf3.setSetDesc("1号楼是商业楼，租户多，人员形象不等。");
        setinfo.add(inf3);
        entity.setSetInfo(setinfo);

        // Five pictures with types 1 and 2 mixed in the order 2, 1, 2, 1, 1.
        ArrayList<BoroughExpertSetPicsInfo> exPics=new ArrayList<>();
        BoroughExpertSetPicsInfo po1=new BoroughExpertSetPicsInfo();
        po1.setType(2);
        po1.setPic_desc("运动设施");
        po1.setPic_url("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        exPics.add(po1);
        BoroughExpertSetPicsInfo po2=new BoroughExpertSetPicsInfo();
        po2.setType(1);
        po2.setPic_desc("内部环境");
        po2.setPic_url("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        exPics.add(po2);
        BoroughExpertSetPicsInfo po23=new BoroughExpertSetPicsInfo();
        po23.setType(2);
        po23.setPic_desc("小区管理");
        po23.setPic_url("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        exPics.add(po23);
        BoroughExpertSetPicsInfo po24=new BoroughExpertSetPicsInfo();
        po24.setType(1);
        po24.setPic_desc("内部环境");
        po24.setPic_url("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        exPics.add(po24);
        BoroughExpertSetPicsInfo po25=new BoroughExpertSetPicsInfo();
        po25.setType(1);
        po25.setPic_desc("内部环境");
        po25.setPic_url("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        exPics.add(po25);
        entity.setSetPicsInfos(exPics);
        list.add(entity);

        // The second entity repeats the first one's expert name, company, description, flag and
        // image.
        BoroughExpertReadEntity entit=new BoroughExpertReadEntity();
        entit.setExpertName("王小明");
        entit.setExpertCompany("示例房产");
        entit.setExpertDesc("熟悉本小区，欢迎咨询，真诚为您服务。");
        entit.setRenzheng(true);
        entit.setExpertUrl("http://img3.redocn.com/tupian/20140923/zazhifengmianmeinv_3124127.jpg");
        // subList(0,2) returns views of the first two elements, not copies, so this entity gets
        // the house-type and transport sections and the first two pictures.
        entit.setSetInfo(setinfo.subList(0,2));
        entit.setSetPicsInfos(exPics.subList(0,2));
        list.add(entit);
        // The adapter receives both entities at once; nothing is loaded later.
        BoroughExpertReadAdapter adapter=new BoroughExpertReadAdapter(list);
        rvExpertread.setAdapter(adapter);
    }
}
