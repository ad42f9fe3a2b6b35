package com.duowan.ark.annotation;

public class ConfigParser {
}
