package com.zhuge.common.entity;

import java.io.Serializable;

public class DetailsHousePriceReferenceEntity implements Serializable {
}
