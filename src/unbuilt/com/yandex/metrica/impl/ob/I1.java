/*
 * Specializes r0_2 with Nd.a_2, Xd and Nd. The constructor passes context, storage, source,
 * converter, merger, validator, config, environment, default value and name unchanged, and adds no
 * behaviour.
 */
package com.yandex.metrica.impl.ob;

import android.content.Context;

import com.yandex.metrica.core.api.ProtobufStateStorage;

public final class I1 extends r0_2<Nd.a_2, Xd, Nd> {
    public I1(Context context, ProtobufStateStorage<Nd> protobufStateStorage, t0_2<Xd> source, z2<Nd.a_2, Xd> converter, r2<Nd.a_2, Xd, Nd> merger, b2<Xd> validator, Y1 config, e0_2 environment, Nd defaultValue, String name) {
        super(context, protobufStateStorage, source, converter, merger, validator, config, environment, defaultValue, name);
    }
}
