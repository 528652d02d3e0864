package com.draratro.playmemories.mobile.webapi.pmca.property.value;

public interface ISettingValue {
}
