package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class SelectHouseMsgEntity implements Serializable {
}
