// Stand-in for GDT's (Tencent ads) AdError, the type of onNoAD's argument.
package com.qq.e.comm.util;

public class AdError {
}
