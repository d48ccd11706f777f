package com.zhuge.common.entity.home;

import java.io.Serializable;

public class HomeNewVideoListEntity implements Serializable {
}
