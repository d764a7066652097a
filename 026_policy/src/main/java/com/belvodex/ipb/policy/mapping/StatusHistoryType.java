/*
 * Maps a StatusHistory to a single VARCHAR column for Hibernate. Writing renders the history as
 * text, with LENGTH as the limit, and stores SQL NULL when that text is empty. Reading splits the
 * column on StatusHistory.STATUS_DELIMITER and turns each piece into a PolicyStatus. Copies, cache
 * forms and merges all go through deepCopy, which builds a new history from the status log.
 */
package com.belvodex.ipb.policy.mapping;

import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.StatusHistory;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Stores a {@link StatusHistory} in one text column: the status names joined by {@link StatusHistory#STATUS_DELIMITER},
 * the newest ones that fit in the column's {@link #LENGTH} characters. An empty column reads as null.
 */
public class StatusHistoryType implements UserType {

    /** The length of the column the history is mapped to. */
    public static final int LENGTH = 1024;

    private static final int[] SQL_TYPES = { Types.VARCHAR };

    @Override
    public int[] sqlTypes() {
        return SQL_TYPES;
    }

    @Override
    public Class returnedClass() {
        return StatusHistory.class;
    }

    @Override
    public boolean equals(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }

    @Override
    public int hashCode(Object x) {
        return x.hashCode();
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
        // Only the first column name is read, which matches the single entry in SQL_TYPES.
        String value = rs.getString(names[0]);
        // SQL NULL and an empty string both read as a null history, so an empty history written by
        // nullSafeSet comes back as null rather than empty.
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        List<PolicyStatus> statuses = new ArrayList<PolicyStatus>();
        // String.split takes the delimiter as a regular expression. Enum.valueOf throws
        // IllegalArgumentException for any piece that is not the exact name of a PolicyStatus
        // constant.
        for (String status : value.split(StatusHistory.STATUS_DELIMITER)) {
            statuses.add(PolicyStatus.valueOf(status));
        }
        return new StatusHistory(statuses);
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
        // A null value and a history that renders to empty text are both stored as SQL NULL.
        String text = value == null ? "" : ((StatusHistory) value).toString(LENGTH);
        if (text.isEmpty()) {
            st.setNull(index, Types.VARCHAR);
        } else {
            st.setString(index, text);
        }
    }

    @Override
    public Object deepCopy(Object value) {
        return value == null ? null : new StatusHistory(((StatusHistory) value).getStatusLog());
    }

    @Override
    public boolean isMutable() {
        // Because the type is mutable, Hibernate keeps a deepCopy snapshot and compares it with
        // equals at flush to find changes.
        return true;
    }

    @Override
    public Serializable disassemble(Object value) {
        // The cache entry is the copy itself, so the cast needs StatusHistory to be Serializable.
        return (Serializable) deepCopy(value);
    }

    @Override
    public Object assemble(Serializable cached, Object owner) {
        return deepCopy(cached);
    }

    @Override
    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return deepCopy(original);
    }
}
