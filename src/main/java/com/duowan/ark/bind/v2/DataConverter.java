package com.duowan.ark.bind.v2;

import com.duowan.ark.observable.binding.Converter2;

/**
 * 把业务数据转换为界面数据，见 {@link Converter2}
 */
public interface DataConverter<DataForView, DataForBiz> extends Converter2<DataForView, DataForBiz> {

    /**
     * 原样返回数据
     */
    class SimpleConverter<Data> extends Converter2.IdentityConverter<Data> implements DataConverter<Data, Data> {
    }
}
