package com.duowan.ark;

public interface Marker {
}
