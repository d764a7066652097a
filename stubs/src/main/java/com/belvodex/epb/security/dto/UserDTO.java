// Stand-in for the missing outside security product (epb): user information. The code only names the type.
package com.belvodex.epb.security.dto;

public class UserDTO {
}
