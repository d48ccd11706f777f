package com.valmeza.cms.newhouse.entity;

import com.valmeza.entity.NHHouseTypeTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the room list (shi) with the status tabs. The status elements are
 * CmsNHHouseTypeTabEntity.DataBean.StatusBean, not the StatusBean declared inside this class.
 */
public class CmsNHHouseTypeTab{

    private ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> shi;
    private List<CmsNHHouseTypeTabEntity.DataBean.StatusBean> status;

    public ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> getShi() {
        return shi;
    }

    public void setShi(ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> shi) {
        this.shi = shi;
    }

    public List<CmsNHHouseTypeTabEntity.DataBean.StatusBean> getStatus() {
        return status;
    }

    public void setStatus(List<CmsNHHouseTypeTabEntity.DataBean.StatusBean> status) {
        this.status = status;
    }

    /**
     * Both id and name are Strings here, and nothing converts them.
     */
    public static class StatusBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
