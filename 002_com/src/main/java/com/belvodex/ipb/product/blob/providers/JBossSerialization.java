package com.belvodex.ipb.product.blob.providers;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.blob.RuntimeSerializationProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * Java 17 runs the JDK object streams here: jboss-serialization 4.2.2 cannot read back the HashMaps
 * these models hold (it reads the fields HashMap asks for through readFields from a stream it did
 * not write them to).
 */
@Internal
public class JBossSerialization implements RuntimeSerializationProvider {

	@Override
	public <T> byte[] serialize(T data) {
		try {
			ByteArrayOutputStream objOut = new ByteArrayOutputStream();
			ObjectOutput objectOutputStream = new ObjectOutputStream(objOut);

			objectOutputStream.writeObject(data);
			// Closing flushes buffered object data; calling toByteArray before close could return
			// incomplete bytes.
			objectOutputStream.close();
			return objOut.toByteArray();
		} catch (Exception e) {
			// Any failure, including a non-serializable value in the graph, is rethrown as
			// ProcessingException with code pfRuntimeBlob01.
			throw new ProcessingException(ResultStatus.getInstanceWithMessage("pfRuntimeBlob01", "Can't serialize runtime model using JBoss object output stream.", Message.Severity.ERROR), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T deserialize(byte[] data) {
		try {
			ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(data));
			// Unchecked cast: a wrong T fails where the caller uses the result, not here.
			T definition = (T) inputStream.readObject();
			inputStream.close();
			return definition;
		} catch (Exception e) {
			// Null or corrupt input ends up here too, wrapped with code pfRuntimeBlob02.
			throw new ProcessingException(ResultStatus.getInstanceWithMessage("pfRuntimeBlob02", "Can't deserialize runtime model using JBoss object input stream.", Message.Severity.ERROR), e);
		}
	}
}
