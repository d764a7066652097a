// Stand-in for the missing outside security product (epb): a group of principals. The code only names the type.
package com.belvodex.epb.security.model;

public class Group {
}
