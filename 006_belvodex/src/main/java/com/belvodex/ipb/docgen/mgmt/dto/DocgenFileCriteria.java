package com.belvodex.ipb.docgen.mgmt.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Holds values for searching docgen files.
 */
@CanInvoke
@CanExtend
public class DocgenFileCriteria implements Serializable, Cloneable
{
	/**
	 * Keep this value fixed so that serialized criteria written before a change can still be read
	 * back.
	 */
	private static final long serialVersionUID = 7526471155622776147L;

	/**
	 * Holds file extension.
	 */
	private String fileExtension;

	/**
	 * Holds subsystem name.
	 */
	private String subsystem;

	/**
	 * Holds product code.
	 */
	private String product;

	/**
	 * @return fileExtension
	 */
	public String getFileExtension()
	{
		return fileExtension;
	}

	/**
	 * @param fileExtension
	 *            new fileExtension value
	 */
	public void setFileExtension(String fileExtension)
	{
		this.fileExtension = fileExtension;
	}

	/**
	 * @return subsystem
	 */
	public String getSubsystem()
	{
		return subsystem;
	}

	/**
	 * @param subsystem
	 *            new subsystem value
	 */
	public void setSubsystem(String subsystem)
	{
		this.subsystem = subsystem;
	}

	/**
	 * @return product
	 */
	public String getProduct()
	{
		return product;
	}

	/**
	 * @param product
	 *            new product value
	 */
	public void setProduct(String product)
	{
		this.product = product;
	}

	/**
	 * A shallow copy is enough because every field is an immutable String, so a clone and its
	 * source never share mutable state.
	 */
	@Override
	public DocgenFileCriteria clone()
	{
		try
		{
			return (DocgenFileCriteria) super.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			// Cannot happen while the class implements Cloneable, so this is reported as an
			// internal error rather than a checked one.
			throw new InternalError(cnse.getMessage());
		}
	}
}
