-- 002_com: the tables the blob DAOs read and write, and the stored procedures they call (Java functions, H2).
CREATE TABLE IF NOT EXISTS ProductDefinition (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    productCd VARCHAR(255) NOT NULL,
    productVersion INT NOT NULL,
    productName VARCHAR(255),
    productStatus VARCHAR(50),
    rootEntityType VARCHAR(50),
    effectiveDate TIMESTAMP,
    expirationDate TIMESTAMP,
    LOBCd VARCHAR(255),
    broadLOBCd VARCHAR(255),
    countryCd VARCHAR(10),
    description VARCHAR(4000),
    data BLOB
);
CREATE TABLE IF NOT EXISTS ProductCurrencies (
    id BIGINT NOT NULL,
    currencyCd VARCHAR(10) NOT NULL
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
