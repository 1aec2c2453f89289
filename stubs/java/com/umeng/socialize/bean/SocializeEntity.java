/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the shared object's
 * record that share results carry. It holds nothing here.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
