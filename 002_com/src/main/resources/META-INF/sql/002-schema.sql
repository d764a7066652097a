-- 002_com: the tables the blob DAOs read and write, and the stored procedures they call (Java functions, H2).
-- ProductDefinition and ProductCurrencies are shared with the JPA edition (META-INF/orm.xml), whose
-- tables Hibernate creates first: the columns only the blob edition uses are added here.
CREATE SEQUENCE IF NOT EXISTS hibernate_sequence;
CREATE TABLE IF NOT EXISTS ProductDefinition (
    id BIGINT PRIMARY KEY,
    productCd VARCHAR(255) NOT NULL,
    productVersion DOUBLE NOT NULL
);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS productName VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS productStatus VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS rootEntityType VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS effectiveDate TIMESTAMP;
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS expirationDate TIMESTAMP;
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS LOBCd VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS broadLOBCd VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS countryCd VARCHAR(255);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS description VARCHAR(4000);
ALTER TABLE ProductDefinition ADD COLUMN IF NOT EXISTS data BLOB;
CREATE TABLE IF NOT EXISTS ProductCurrencies (
    id BIGINT NOT NULL,
    currencyCd VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS BlobLocalizedContainer (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    productCd VARCHAR(255) NOT NULL,
    productVersion DOUBLE NOT NULL,
    rootEntityType VARCHAR(50),
    rootEntitySubtype VARCHAR(255),
    data BLOB
);
CREATE ALIAS IF NOT EXISTS pfSaveRuntimeBlob FOR "com.belvodex.ipb.product.dao.StoredProcedures.pfSaveRuntimeBlob";
CREATE ALIAS IF NOT EXISTS saveBlobLocalizedContainers FOR "com.belvodex.ipb.product.dao.StoredProcedures.saveBlobLocalizedContainers";
CREATE ALIAS IF NOT EXISTS DELETERTPRODUCT FOR "com.belvodex.ipb.product.dao.StoredProcedures.deleteRuntimeProduct";
